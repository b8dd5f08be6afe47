package com.belnevio

/** Result of root detection: status and reason codes, versions, and the matched items. */
data class RootLog(
    val rootStatus: String? = null,
    val rootReasonCode: String? = null,
    val sdkVersion: String? = null,
    val rootVersion: String? = null,
    val sigFileVersion: String? = null,
    val rootList: List<String>? = null
)
