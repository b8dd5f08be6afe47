/*
 * Nullable shop-name search term and item limit, converted to and from a JSON object by a Moshi
 * adapter.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class CmsSearch(
    @JsonName("searchShopName") val searchShopName: String?,
    @JsonName("nbMaxItems") val nbMaxItems: Int?
)
