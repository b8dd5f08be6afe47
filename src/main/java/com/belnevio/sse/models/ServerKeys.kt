package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

/** The server's public keys (base64 X.509), read from the server-keys asset. */
data class ServerKeys(
    @SerializedName("signingPubKey") val signingPubKey: String,
    @SerializedName("encryptionPubKey") val encryptionPubKey: String
)
