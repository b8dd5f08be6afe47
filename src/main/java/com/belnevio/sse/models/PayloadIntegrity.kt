/*
 * Holds a payload's signature, authentication code and type label, with Gson mapping each field to
 * the same-named JSON key.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

data class PayloadIntegrity(
    @SerializedName("signature")
    var signature: String,
    @SerializedName("messageAuthenticationCode")
    val messageAuthenticationCode: String = "N/A",
    @SerializedName("type")
    var type: String = "signature",
)
