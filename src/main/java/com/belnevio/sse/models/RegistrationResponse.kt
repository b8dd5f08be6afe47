/*
 * Holds a registration reply that Gson maps from JSON, with signature lists and an optional
 * broadcast key set; getVersions turns the lists into a map from type to version.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

data class RegistrationResponse(
    @SerializedName("signature_lists")
    var signatureList: List<SignatureList>,
    @SerializedName("broadcast_key_set")
    var broadcastkey: BroadcastKey? = null ) {

    fun getVersions(): Map<String, String> {
        val temp: MutableMap<String, String> = mutableMapOf()

        signatureList.forEach {
            // "malwareV2" is stored under "malware", so type "malwareV2" with version "3" becomes
            // "malware" → "3". When two lists end up with the same key, the later one wins.
            temp[it.data.type.replace("malwareV2", "malware")] = it.data.version
        }
        return temp
    }

    data class BroadcastKey(
        var type: String? = null,
        var data: HashMap<String, String>? = null
    )
}
