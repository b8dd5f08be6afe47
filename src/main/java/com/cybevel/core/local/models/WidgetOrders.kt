/*
 * Wraps a nullable list of WidgetOrder values for Moshi JSON conversion.
 */
package com.cybevel.core.local.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WidgetOrders(
    val orders: List<WidgetOrder>?
)
