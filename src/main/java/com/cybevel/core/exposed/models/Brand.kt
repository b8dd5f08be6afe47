package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * Brand info
 *
 * @property id Id
 * @property name Name
 * @property delete Is delete
 * @property active Is active
 * @property button Brand's button
 * @property description Description
 * @property image Picture
 * @property logo Logo
 */
@JsonClass(generateAdapter = true)
data class Brand(
    @JsonName(name = "brandid") val id: Long?,
    @JsonName(name = "brandname") val name: String?,
    @JsonName(name = "branddelete") val delete: Boolean?,
    @JsonName(name = "brandactive") val active: Boolean?,
    @JsonName(name = "brandbutton") val button: Button?,
    @JsonName(name = "branddesc") val description: String?,
    @JsonName(name = "brandimgurl") val image: String?,
    @JsonName(name = "brandlogourl") val logo: String?
)
