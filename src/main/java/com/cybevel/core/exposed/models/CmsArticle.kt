/*
 * Carries an article's id, format, nbMaxItems and rubricId; every field is nullable, so absent
 * keys stay null.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class CmsArticle(
    @JsonName(name = "articleId") val id: Long?,
    @JsonName(name = "articleFormat") val format: String?,
    @JsonName(name = "nbMaxItems") val nbMaxItems: Int?,
    @JsonName(name = "rubricId") val rubricId: Int?
)
