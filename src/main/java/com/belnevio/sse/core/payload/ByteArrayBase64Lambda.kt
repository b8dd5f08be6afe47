/*
 * Adds a suspend extension that Base64-encodes a byte array through base64Encode.
 */
package com.belnevio.sse.core.payload

import com.belnevio.sse.ext.base64Encode

internal suspend fun ByteArray.getBase64() = base64Encode()
