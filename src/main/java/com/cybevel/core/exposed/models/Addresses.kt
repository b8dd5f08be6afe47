/*
 * Pairs an optional integer id with an optional list of Address records.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Addresses(
    @JsonName(name = "adrid") val addresseId: Int?,
    @JsonName(name = "adrlist") val addresses: List<Address>?
)
