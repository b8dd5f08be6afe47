/*
 * Holds one used advantage as read from JSON. The amount is a Double, the percent and date are
 * kept as raw strings, and the order id comes from the commandeid key.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
public data class UsedAdvantage(
    @JsonName(name = "id")
    public val id: Int?,
    @JsonName(name = "title")
    public val title: String?,
    @JsonName(name = "amount")
    public val amount: Double?,
    @JsonName(name = "percent")
    public val percent: String?,
    @JsonName(name = "orderAction")
    public val orderAction: String?,
    @JsonName(name = "commandeid")
    public val orderId: Int?,
    @JsonName(name = "dateused")
    public val dateUsed: String?
)
