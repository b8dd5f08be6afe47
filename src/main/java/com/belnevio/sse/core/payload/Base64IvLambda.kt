package com.belnevio.sse.core.payload

import com.belnevio.sse.core.crypto.AesEncryptionResult
import com.belnevio.sse.ext.base64Encode

/**
 * Function object that Base64-encodes the initialization vector from an AES result.
 *
 * @param result AES encryption result whose IV should be encoded.
 */
internal class Base64IvLambda(private val result: AesEncryptionResult) {

    /**
     * Encodes only the IV field of the result, at whatever length it holds.
     */
    suspend operator fun invoke() = result.iv.base64Encode()

}
