/*
 * Holds one product section read from JSON. All ten fields are nullable, so a key missing from the
 * input leaves its field null.
 */
package com.cybevel.core.exposed.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import unnamed.JsonName

@Parcelize
@JsonClass(generateAdapter = true)
data class ProductSection(

    @JsonName(name = "type") val type: Int?,

    @JsonName(name = "logo_url") val icon: String?,

    @JsonName(name = "sectiontype") val sectionType: String?,

    @JsonName(name = "title") val title: String?,

    @JsonName(name = "action") val action: String?,

    @JsonName(name = "blocks") val blocks: List<ProductBlock>?,

    @JsonName(name = "bundle_brand_ids") val bundleBrandIds: List<String>?,

    @JsonName(name = "attributes") val attributes: Map<String, String?>?,

    @JsonName(name = "ids") val merchantProductIds: List<String>?,

    @JsonName(name = "webview_url") val webviewUrl: String?,
) : Parcelable
