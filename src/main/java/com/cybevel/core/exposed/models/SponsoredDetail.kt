package com.cybevel.core.exposed.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import unnamed.JsonName

/**
 * One group of sponsored people with what they earned; every field is nullable.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class SponsoredDetail(
    @JsonName(name = "sponsors") val sponsors: List<Sponsored>?,
    @JsonName(name = "gain") val gain: Int?,
    @JsonName(name = "title") val title: String?,
    @JsonName(name = "nb_sponsored") val nb_sponsored: Int?
) : Parcelable
