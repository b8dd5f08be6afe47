/*
 * Builds serialized delta request bytes from a list of strings and a request ID. It also stamps
 * them with the malware signature file version read from the shared MMECore singleton.
 */
package com.belnevio.sse.core.api

import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.sources.DataSources
import com.belnevio.sse.datacollection.sources.values.MalwareValues
import com.belnevio.sse.models.Payload

internal class DeltaRequest(private val impl: ApiCoreImpl,
                            private val list: List<String>,
                            private val requestId: String
) {
    suspend operator fun invoke(): InMobileResult<ByteArray?> {
        // Reads the version from the shared singleton rather than from an injected core.
        val sigVersion = MMECore.instance.dataSources[DataSources.MALWARE].get<Any?>(MalwareValues.SIGFILE_VERSION)
        // A null version becomes an empty string, and a non-null value that is not a String throws
        // ClassCastException. On failure, the result carries the builder's error and null data.
        impl.opaqueObjectCore.generateDeltaRequestPayload(list, sigVersion as String? ?: "", requestId)
                .let { payload -> return if (!payload.isSuccess) InMobileResult(false, null, payload.error) else InMobileResult<ByteArray?>(true, MMECore.instance.serializer.serialize(payload.result, Payload::class.java).toByteArray()) }
    }
}
