/*
 * Holds the label, model, cart quantity limit and size flag, all nullable.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Quantity(
    @JsonName(name = "label") val label: String?,
    @JsonName(name = "model") val model: Model?,
    @JsonName(name = "maxqtytocart") val maxqtytocart: Int?,
    @JsonName(name = "sizeUnique") val sizeUnique: Boolean?
)
