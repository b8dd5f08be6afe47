/*
 * Uploads a document as a multipart POST to document.svc/sendDocument, sending one part per list
 * entry, and returns a Guid in Response. The caller builds each MultipartBody.Part itself.
 */
package com.cybevel.core.api.services

import com.cybevel.core.exposed.models.Guid
import com.cybevel.core.exposed.models.Response
import okhttp3.MultipartBody
import unnamed.HeaderMap
import unnamed.Multipart
import unnamed.Part
import unnamed.Post

interface DocumentService {

    @Multipart
    @Post("${PATH}sendDocument")
    suspend fun sendDocument(
        @HeaderMap header: Map<String, String>,
        @Part body: List<MultipartBody.Part>,
    ): Response<Guid>

    companion object {
        const val PATH = "document.svc/"
    }
}
