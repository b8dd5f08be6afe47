/*
 * Holds the list of sale notifications, which may be absent or null.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class SaleNotifications (
    @JsonName(name = "notificationlist") val notifications: List<NotificationsSale>?
)
