package com.belnevio.sse.core.payload

import com.belnevio.sse.ext.base64Encode
import com.belnevio.sse.ext.sha256

/**
 * Function object that computes a Base64 SHA-256 hash for the supplied payload bytes.
 *
 * @param bytes Payload bytes to hash.
 */
internal class Base64HashLambda(private val bytes: ByteArray){

    /**
     * The 32-byte digest, not the input, is encoded: 44 Base64 characters.
     */
    suspend operator fun invoke() = bytes.sha256().base64Encode()
}
