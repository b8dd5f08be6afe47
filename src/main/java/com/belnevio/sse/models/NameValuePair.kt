package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

data class NameValuePair(
    @SerializedName("name") val name: String?,
    @SerializedName("value") val value: String?
)
