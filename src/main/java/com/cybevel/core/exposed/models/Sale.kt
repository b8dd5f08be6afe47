/*
 * Models a sale decoded from JSON by Moshi; every wire field is nullable, so a missing key decodes
 * to null, and four mutable fields follow outside the constructor.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sale(
    @Json(name = "saleid") val id: Long?,
    @Json(name = "name") val name: String?,
    @Json(name = "action") val action: String?,
    @Json(name = "categories") val categories: List<Category>?,
    @Json(name = "filters") val filters: List<Filter>?,
    @Json(name = "pictos") val pictos: List<Media>?,
    @Json(name = "brand") val brand: List<Media>?,
    @Json(name = "brandvphome") val brandvphome: List<Media>?,
    @Json(name = "sharehome") val sharehome: List<Media>?,
    @Json(name = "brandid") val brandid: Long?,
    @Json(name = "home") val home: List<Media>?,
    @Json(name = "gridhome") val gridHome: List<GridMedia>?,
    @Json(name = "flashhome") val flashHome: List<Media>?,
    @Json(name = "vphome") val vphome: List<Media>?,
    @Json(name = "template") val template: Template?,
    @Json(name = "begin") val begin: String?,
    @Json(name = "end") val end: String?,
    @Json(name = "disclaimer") val disclaimer: Disclaimer?,
    @Json(name = "baseline") val baseline: String?,
    @Json(name = "analytics") val analytics: Map<String, String>?,
    @Json(name = "pellet") val pellet: Pellet?,
    @Json(name = "mecawaps") val mecaWapsSlot: String?,
    @Json(name = "salefilters") val saleFilters: List<Int>?,
    @Json(name = "pictosdb") val pictosdb: List<Media>?,
    @Json(name = "storytelling") val storytelling: String?
) {
    /**
     * Body fields are left out of equals, hashCode, toString and copy, so a copy resets all four
     * to their defaults.
     */
    var expiration: Long = 0L
    var notification: Boolean = false
    var favorite: Boolean = false
    var favoriteDate: Long = 0L
}
