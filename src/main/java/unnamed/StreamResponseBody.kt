/*
 * Hands an already opened source to OkHttp as a response body, reporting the length and content
 * type it was given.
 */
package unnamed

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import okio.BufferedSource

/**
 * ResponseBody backed by a given source, content type and length
 */
class StreamResponseBody(
    private val contentType:String?,
    private val contentLength: Long,
    private val source: BufferedSource
) : ResponseBody() {

    override fun contentLength(): Long = contentLength

    /**
     * A null or unparsable type string gives a null MediaType.
     */
    override fun contentType(): MediaType? = contentType?.toMediaTypeOrNull()

    override fun source(): BufferedSource = source
}
