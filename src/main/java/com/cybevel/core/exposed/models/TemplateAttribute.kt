/*
 * Holds a template's optional display settings; every field is nullable, so any key missing from
 * the JSON stays null. It is Parcelable so it can be passed between Android components, and the
 * adapter maps each property to the JSON name annotated on it.
 */
package com.cybevel.core.exposed.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import unnamed.JsonName

/**
 * The JSON key for backgroundColor is "color", not the property name, and widgetType holds a list
 * of EarlyBirdsData rather than a single value.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class TemplateAttribute(
    @JsonName(name = "nopodium")val nopodium: Boolean?,
    @JsonName(name = "nostory")val nostory: Boolean?,
    @JsonName(name = "comingsale")val comingsale: Boolean?,
    @JsonName(name = "color")val backgroundColor: String?,
    @JsonName(name = "name")val name: String?,
    @JsonName(name = "media") val media: Media?,
    @JsonName(name = "timer")val timer: Boolean?,
    @JsonName(name = "url")val url:String?,
    @JsonName(name = "pagetype")val pageType: Int?,
    @JsonName(name = "bordercolor")val borderColor: String?,
    @JsonName(name = "widgettype")val widgetType: List<EarlyBirdsData>?
):Parcelable
