/*
 * Describes one cart promotion read from JSON: a discount as an amount or a percent, thresholds
 * such as minimum and minproducts, a list of sales and display flags. MPCartAdvantageJsonAdapter
 * reads and writes it key by key.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * Only date differs from its key, datemin. All properties are nullable, so the adapter can leave
 * any key it never sees as null.
 */
@JsonClass(generateAdapter = true)
data class MPCartAdvantage(
    @JsonName(name = "amount")
    val amount: Double?,
    @JsonName(name = "datemin")
    val date: String?,
    @JsonName(name = "description")
    val description: String?,
    @JsonName(name = "displayable")
    val displayable: Boolean?,
    @JsonName(name = "enable")
    val enable: Boolean?,
    @JsonName(name = "id")
    val id: Long?,
    @JsonName(name = "isCumul")
    val isCumul: Boolean?,
    @JsonName(name = "minimum")
    val minimum: Double?,
    @JsonName(name = "minproducts")
    val minProducts: Int?,
    @JsonName(name = "percent")
    val percent: Int?,
    @JsonName(name = "sales")
    val sales: List<MPCartAdvantageSale>?,
    @JsonName(name = "showDescription")
    val showDescription: Boolean?,
    @JsonName(name = "title")
    val title: String?,
    @JsonName(name = "type")
    val type: Int?
)
