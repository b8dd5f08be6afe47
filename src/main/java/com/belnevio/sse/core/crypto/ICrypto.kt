package com.belnevio.sse.core.crypto

import java.security.Key
import java.security.PrivateKey
import javax.crypto.SecretKey

/** The SDK's crypto: AES-GCM boxes, RSA key pairs, OAEP wrapping and PSS signatures. */
interface ICrypto {
    fun decryptAes(keyAlias: String, data: ByteArray): ByteArray
    fun decryptAes(secretKey: SecretKey, data: ByteArray): ByteArray
    fun decryptAes(secretKey: SecretKey, iv: ByteArray, data: ByteArray): ByteArray
    fun decryptRsa(key: Key, data: ByteArray): ByteArray
    fun destroyKey(keyAlias: String)
    fun encryptAes(data: ByteArray): AesEncryptionResult
    fun encryptAes(keyAlias: String, data: ByteArray): ByteArray
    fun encryptAes(secretKey: SecretKey, data: ByteArray): ByteArray
    fun encryptRsa(publicKeyBytes: ByteArray, data: ByteArray): ByteArray
    fun generateAesKey(keyAlias: String)
    fun generateRsaKeyPair(alias: String): RsaKeyPair
    fun keyAliasExists(alias: String): Boolean
    fun signWithRsa(privateKey: PrivateKey, data: ByteArray): ByteArray
    fun verifyOpaqueObjectSignature(publicKeyBytes: ByteArray, data: ByteArray, signatureBytes: ByteArray): Boolean
    fun verifySignature(publicKeyBytes: ByteArray, data: ByteArray, signatureBytes: ByteArray): Boolean
}
