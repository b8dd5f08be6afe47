/*
 * Holds one titled content block with an optional icon, text and media, read from JSON and passed
 * between Android components as a Parcelable.
 */
package com.cybevel.core.exposed.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ProductBlock(
    @Json(name = "title") val title: String?,
    @Json(name = "icon") val icon: String?,
    @Json(name = "text") val text: String?,
    @Json(name = "media") val media: Media?
) : Parcelable
