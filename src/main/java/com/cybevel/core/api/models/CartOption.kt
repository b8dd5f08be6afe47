/*
 * Holds one cart option decoded from JSON, with every property nullable; @JsonClass requests
 * Moshi's generated CartOptionJsonAdapter, which reads and writes the keys named in the JsonName
 * annotations, including link_conditions for linkConditions.
 */
package com.cybevel.core.api.models

import com.cybevel.core.exposed.models.Media
import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class CartOption(
        @JsonName(name = "id")
        val id: Long?,
        @JsonName(name = "desc")
        val desc: String?,
        @JsonName(name = "price")
        val price: Double?,
        @JsonName(name = "media")
        val media: Media?,
        @JsonName(name = "conditions")
        val conditions: String?,
        @JsonName(name = "link_conditions")
        val linkConditions: String?,
        @JsonName(name = "tracking")
        val tracking: String?,
        @JsonName(name = "active")
        val active: Boolean?
) {
}
