/*
 * Describes one CMS item with nullable fields for placement, display, linking and tracking flags,
 * plus optional nested article, search and analytics objects. Each property is annotated with the
 * JSON key it maps to.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class CmsItem(
    @JsonName(name = "id") val id: Long?,
    @JsonName(name ="name") val name: String?,
    @JsonName(name ="position") val position: Int?,
    @JsonName(name ="itemTypeId") val itemTypeId: Int?,
    @JsonName(name ="htmlContent") val htmlContent: String?,
    @JsonName(name ="imageUrl") val imageUrl: String?,
    @JsonName(name ="redirectLink") val redirectLink: String?,
    @JsonName(name ="label") val label: String?,
    @JsonName(name ="imageFormat") val imageFormat: String?,
    @JsonName(name ="labelPosition") val labelPosition: String?,
    @JsonName(name ="isTrackingEnable") val isTrackingEnable: Boolean?,
    @JsonName(name ="isOpenningTab") val isOpenningTab: Boolean?,
    @JsonName(name = "article") val article: CmsArticle?,
    @JsonName(name = "search") val search: CmsSearch?,
    @JsonName(name = "analytics") val analytics: HomeTracking?
)
