/*
 * base64 and byteArray start null and, as body properties, skip equals and copy.
 */
package com.cybevel.core.local.models

import android.net.Uri

data class FileDocument(
    val uri: Uri,
    val name: String,
    val contentType: String
) {
    var base64: String? = null
    var byteArray: ByteArray? = null
}
