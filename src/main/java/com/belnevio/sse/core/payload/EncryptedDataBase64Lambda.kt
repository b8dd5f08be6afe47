/*
 * Base64-encodes the encrypted bytes of an AES encryption result and returns the resulting string.
 */
package com.belnevio.sse.core.payload

import com.belnevio.sse.core.crypto.AesEncryptionResult
import com.belnevio.sse.ext.base64Encode

internal suspend fun getEncryptedDataBase64(
    encryptionResult: AesEncryptionResult
): String = encryptionResult.encryptedData.base64Encode()
