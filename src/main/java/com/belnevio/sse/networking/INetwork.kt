package com.belnevio.sse.networking

import com.belnevio.sse.InMobileResult

/** Sends an SDK payload to a server; the result holds the [NetworkResponse]. */
interface INetwork {
    suspend fun sendBytes(url: String, data: ByteArray): InMobileResult<NetworkResponse>
}
