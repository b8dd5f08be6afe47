/*
 * Holds an optional date and label pair, one entry of an order flow's detail list.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class OrderFlowDetail(
    @JsonName("date")
    val date: String?,
    @JsonName("label")
    val label: String?
)
