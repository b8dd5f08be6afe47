/*
 * Holds the fields of a delivery notification and its popin, each nullable so an absent JSON key
 * leaves it null. The annotations give the snake_case JSON keys.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class DeliveryNotification(
        @JsonName(name = "display_notification") val displayNotification: Boolean?,
        @JsonName(name = "title") val title: String?,
        @JsonName(name = "learn_more") val learnMore: String?,
        @JsonName(name = "popin_title") val popinTitle: String?,
        @JsonName(name = "popin_description") val popinDescription: String?,
)
