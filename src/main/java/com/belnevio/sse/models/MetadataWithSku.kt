package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

/** [Metadata] that also carries the app's SKU (the application id given at init). */
class MetadataWithSku(
    @SerializedName("sku") var sku: String,
    build_protection: String?,
    emulator_score: Int,
    emulator_name: String?,
    pid: Array<NameValuePair>?,
    device_info: Array<NameValuePair>?,
    transactionId: String?,
    instructionSetImpact: DisabledLogs?,
    localLogConfig: List<String>?,
    apiStats: List<NameValuePair>?
) : Metadata(
    build_protection, emulator_score, emulator_name, pid = pid, device_info = device_info, transactionId = transactionId,
    instructionSetImpact = instructionSetImpact, localLogConfig = localLogConfig, apiStats = apiStats
)
