/*
 * Carries nine nullable settings covering a redirect target and flag, an image, three text fields,
 * two colour strings and a cart flag. Moshi maps these to same-named JSON keys through
 * CmsParametersJsonAdapter, and any key may be absent.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class CmsParameters(@JsonName(name = "redirectUrl") val redirectUrl: String?,
                         @JsonName(name = "isRedirectionEnable") val isRedirectionEnable: Boolean?,
                         @JsonName(name = "imageUrl") val imageUrl: String?,
                         @JsonName(name = "title") val title: String?,
                         @JsonName(name = "description") val description: String?,
                         @JsonName(name = "subTitle") val subTitle: String?,
                         @JsonName(name = "primaryColor") val primaryColor: String?,
                         @JsonName(name = "secondaryColor") val secondaryColor: String?,
                         @JsonName(name = "isCartVisible") val isCartVisible: Boolean?
)
