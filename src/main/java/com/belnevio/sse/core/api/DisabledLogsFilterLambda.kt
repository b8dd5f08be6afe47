/*
 * Builds a serialized list request after dropping log types that stored settings disable. The
 * "disabledLogs" entry in grey storage is read as a list of strings. Each disabled flag maps to
 * one log name that is taken out of a copy of the input. The filtered list goes to the opaque
 * object core, and its Payload is serialized to bytes.
 */
package com.belnevio.sse.core.api

import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.models.Payload
import com.google.gson.reflect.TypeToken

internal class DisabledLogsFilterLambda(
    private val impl: ApiCoreImpl, private val inputLogs: List<String>, private val requestType: String) {


    suspend operator fun invoke(): InMobileResult<ByteArray> {
        // The input is copied so that removing entries never changes the caller's list.
        val list = inputLogs.toMutableList()

        val disabledLogs = MMECore.instance.storage
            .getString(ColorBoxes.COLORBOX_GREY, "disabledLogs")

        // When nothing is stored, every input log type is requested.
        if (disabledLogs != null) {

            val listType = object : TypeToken<List<String>>() {}.type
            val disabledLogsList =
                MMECore.instance.serializer.deserialize<List<String>>(disabledLogs, listType)

            if (disabledLogsList.contains("root_check_logs")) {
                // For example, the input ["ROOT_SIG", "MW_SIG"] with the stored flags
                // ["root_check_logs"] becomes ["MW_SIG"]. remove drops only the first match, so a
                // duplicate would stay.
                list.remove("ROOT_SIG")
            }

            if (disabledLogsList.contains("malware_info_logs")) {
                list.remove("MW_SIG")
            }
        }

        val payloadResult =
            impl.opaqueObjectCore.generateListRequestPayload(
                list, requestType)

        // A failed payload returns its error without producing any bytes.
        if(!payloadResult.isSuccess) {
            return InMobileResult(error = payloadResult.error)
        }

        val modelPayloadBytes =
            MMECore.instance.serializer.serialize(payloadResult.result, Payload::class.java).toByteArray()

        return InMobileResult(true, modelPayloadBytes)
    }


}
