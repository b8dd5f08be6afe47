/*
 * Holds a public and private key as one value; equality needs both keys equal.
 */
package com.belnevio.sse.core.crypto

import java.security.PrivateKey
import java.security.PublicKey

data class RsaKeyPair(val publicKey: PublicKey, val privateKey: PrivateKey) {
	override fun equals(other: Any?) = this === other || ((other is RsaKeyPair) && (publicKey == other.publicKey) && (privateKey == other.privateKey))

	/**
	 * Combines both key hashes, so equal pairs share a hash code.
	 */
	override fun hashCode() = publicKey.hashCode() * 31 + privateKey.hashCode()
}
