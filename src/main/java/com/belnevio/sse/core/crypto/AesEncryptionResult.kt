/*
 * Bundles the IV, secret key and encrypted bytes of one encryption.
 */
package com.belnevio.sse.core.crypto

import javax.crypto.SecretKey

data class AesEncryptionResult(
    val iv: ByteArray,
    val aesKey: SecretKey,
    val encryptedData: ByteArray
)
