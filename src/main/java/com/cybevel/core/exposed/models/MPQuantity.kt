/*
 * Holds an optional label, offer list, cart maximum and size flag, each nullable and bound to a
 * JSON key.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class MPQuantity(
    @JsonName(name = "label") val label: String?,
    @JsonName(name = "offers") val offers: List<MPOffer>?,
     @JsonName(name = "maxqtytocart") val maxqtytocart: Int?,
    @JsonName(name = "sizeUnique") val sizeUnique: Boolean?
)
