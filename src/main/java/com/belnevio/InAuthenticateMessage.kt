package com.belnevio

import com.google.gson.annotations.SerializedName

/** A message the server keeps for this device (an authentication challenge). */
data class InAuthenticateMessage(
    @SerializedName("confirmation_id") val confirmationID: String? = null,
    @SerializedName("priority") val priority: String? = null,
    @SerializedName("message") val message: String? = null
)
