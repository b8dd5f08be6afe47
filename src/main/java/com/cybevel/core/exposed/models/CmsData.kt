/*
 * Nullable id, block list and parameters; the parameters property maps to the JSON key
 * "parameter".
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class CmsData(
    @JsonName(name = "id") val id: Long?,
    @JsonName(name = "blocks") val blocks: List<CmsBlock>?,
    @JsonName(name = "parameter") val parameters: CmsParameters?
)
