/*
 * Holds one aggregate log payload for Gson serialization as an IApplicationObject, mapping each
 * property to a snake_case JSON key through SerializedName.
 */
package com.belnevio.sse.models.appobjects

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.models.IApplicationObject

/**
 * Only data and logCollectionTime lack defaults, so callers must supply them; type defaults to
 * "aggregate_log" but stays mutable, and the nullable identifiers remain null unless passed.
 */
data class LogsApplicationObject(
    override var type: String = "aggregate_log",
    val data: Map<String, ModelListWrapper<*>>,
    @Deprecated("We hardcode this to empty string, server does not require it so we should remove it")
    @SerializedName("perm_id")
    val permId: String = "",
    @Deprecated("We hardcode this to empty string, server does not require it so we should remove it")
    @SerializedName("device_pid")
    val devicePid: String = "",
    @SerializedName("transaction_id")
    val transactionId: String? = null,
    @SerializedName("checked_at")
    val checkedAt: String? = null,
    @SerializedName("sdk_version")
    val sdkVersion: String = "Android-MME-10.2.1",
    @SerializedName("ia_id_3")
    val iaId3: String? = null,
    @SerializedName("log_collection_time_seconds")
    val logCollectionTime: Float,
) : IApplicationObject
