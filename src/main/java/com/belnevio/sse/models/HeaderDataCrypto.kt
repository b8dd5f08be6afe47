/*
 * Holds the JSON header for an encrypted message as Gson maps it: public keys, IV, digests and
 * wrapped keys. Algorithm and encoding names default to fixed strings, and unused fields default
 * to the "N/A" marker.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

data class HeaderDataCrypto(
    @SerializedName("peerEncPubkey")
    val peerEncPubkey: Array<String>,
    @SerializedName("signingPubkey")
    val signingPubkey: String,
    @SerializedName("wrappedSymEnckey")
    val wrappedSymEnckey: String? = null,
    @SerializedName("iv")
    val iv: String,
    @SerializedName("body-md")
    val bodyMd: String,
    @SerializedName("antiTamper-md")
    val antiTamperMd: String = "N/A",
    @SerializedName("antiTamperMode")
    val antiTamperMode: String = "N/A",
    @SerializedName("asym")
    val asym: String = "RSAES-OAEP",
    @SerializedName("sym")
    val sym: String = "AES-256-GCM",
    @SerializedName("encode")
    val encode: String = "BASE64",
    @SerializedName("wrappedSymIntegKey")
    val wrappedSymIntegKey: String = "N/A",
    val broadcastMessage: Boolean = false,
    val broadcastKey: String? = null
)
