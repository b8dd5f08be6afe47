/*
 * Holds the optional status, date and display strings of an order step, plus its list of detail
 * entries. The JSON keys range1 and range2 feed the properties rect1 and rect2.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class OrderFlow(
    @JsonName("status")
    val status: String?,
    @JsonName("date")
    val date: String?,
    @JsonName("circle")
    val circle: String?,
    @JsonName("range1")
    val rect1: String?,
    @JsonName("range2")
    val rect2: String?,
    @JsonName("packagelabel")
    val packageLabel: String?,
    @JsonName("template")
    val template: String?,
    @JsonName("orderflowdetails")
    val orderFlowDetails: List<OrderFlowDetail>?
)
