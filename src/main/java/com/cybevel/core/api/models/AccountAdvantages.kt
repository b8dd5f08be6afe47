/*
 * Models a JSON object holding a header label and lists of available and used advantages, mapped
 * by Moshi from the listed keys; every field may be null.
 */
package com.cybevel.core.api.models

import com.cybevel.core.exposed.models.UsedAdvantage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountAdvantages(
    @param:Json(name = "headerlabel") val headerLabel: String?,
    @param:Json(name = "promos_available") val availableAdvantages: List<Advantage>?,
    @param:Json(name = "promos_used") val usedAdvantages: List<UsedAdvantage>?
)
