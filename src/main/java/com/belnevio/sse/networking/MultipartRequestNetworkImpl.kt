package com.belnevio.sse.networking

import com.belnevio.sse.InMobileResult
import com.belnevio.sse.ext.bio
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

/** Posts the payload as the one part of a multipart form and returns the server's code and body. */
internal class MultipartRequestNetworkImpl : INetwork {

    private val client: OkHttpClient by lazy {
        NetworkInterceptors.inject(
            OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
        ).build()
    }

    override suspend fun sendBytes(url: String, data: ByteArray): InMobileResult<NetworkResponse> =
        withContext(Dispatchers.IO) {
            try {
                val body = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("data", "data", data.toRequestBody("application/octet-stream".toMediaType()))
                    .build()
                client.newCall(Request.Builder().url(url).post(body).build()).execute().use {
                    InMobileResult(true, NetworkResponse(it.code, it.body?.bytes() ?: ByteArray(0)))
                }
            } catch (e: Exception) {
                e.bio()
                InMobileResult.errorResult("NETWORK_ERROR", "8100", e.message ?: e.toString())
            }
        }
}
