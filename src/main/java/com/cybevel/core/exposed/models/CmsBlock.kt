/*
 * Describes one content block: its ids, an optional list of CmsItem entries and optional nested
 * layout and carousel parameters.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class CmsBlock(
    @JsonName(name = "id") val id: Long?,
    @JsonName(name = "blockTypeId") val blockTypeId: Int?,
    @JsonName(name = "pageTypeId") val pageTypeId: Int?,
    @JsonName(name = "items") val items: List<CmsItem>?,
    @JsonName(name = "parameter") val parameters: CmsBlockParameters?
)
