package com.cybevel.core.api.models

import com.cybevel.core.exposed.models.Section
import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * The client's orders and the sections shown with them; both nullable.
 */
@JsonClass(generateAdapter = true)
data class Orders(
    @JsonName(name = "orders") val orders: List<Order>?,
    @JsonName(name = "sections") val sections: List<Section>?
)
