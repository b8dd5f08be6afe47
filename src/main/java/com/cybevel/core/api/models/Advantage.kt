/*
 * Describes one advantage as Moshi decodes it from a flat JSON object, with Kotlin names differing
 * from JSON keys such as amount, badesc or inpanier. Every field is nullable, so absent keys
 * become null.
 */
package com.cybevel.core.api.models

import com.cybevel.core.exposed.models.VoucherDescription
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true has Moshi's code generator build this class's adapter at compile time
 * instead of using reflection.
 */
@JsonClass(generateAdapter = true)
data class Advantage(
    @param:Json(name = "amount") val baAmount: Double?,
    @param:Json(name = "baamountlib") val baAmountLib: String?,
    @param:Json(name = "badate") val baDate: String?,
    @param:Json(name = "badesc") val baDescription: String?,
    @param:Json(name = "id") val id: Long?,
    @param:Json(name = "bastatus") val baStatus: Int?,
    @param:Json(name = "bastatuslib") val baStatusLib: String?,
    @param:Json(name = "inpanier") val isInPanier: Boolean?,
    @param:Json(name = "isCumul") val isCumul: Boolean?,
    @param:Json(name = "percent") val percentage: Int?,
    @param:Json(name = "minimum") val priceMinimum: Float?,
    @param:Json(name = "minproducts") val productMinimum: Int?,
    @param:Json(name = "datemin") val dateMin: String?,
    @param:Json(name = "title") val title: String?,
    @param:Json(name = "enable") val isEnabled: Boolean?,
    @param:Json(name = "showDescription") val showDescription: Boolean?,
    @param:Json(name = "version") val version: Int?,
    @param:Json(name = "description") val description: VoucherDescription?,
    @param:Json(name = "vps") val vps: List<CartVP>?
)
