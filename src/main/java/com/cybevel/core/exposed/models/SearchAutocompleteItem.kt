package com.cybevel.core.exposed.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Un résultat de l'autocomplete.
 * Return the value and the optional section associated to that value.
 */
@JsonClass(generateAdapter = true)
data class SearchAutocompleteItem(@Json(name = "item_id") val id: Long?,
                                  @Json(name = "item_id_alpha") val idAlpha: String?,
                                  @Json(name = "v_id") val saleId: Long?,
                                  @Json(name = "section") val section: String?,
                                  @Json(name = "section_i18n") val sectionName: String?,
                                  @Json(name = "value") val value: String?,
                                  @Json(name = "brand_id") val brandId: Long?)
