/*
 * Holds one sponsorship response: counters, flags, a code, and nested invitation and detail
 * records. Every field is nullable, so a key missing from the JSON yields null. It is Parcelable
 * for passing between Android components, and SponsorsJsonAdapter reads and writes it using the
 * key names given in the JsonName annotations.
 */
package com.cybevel.core.exposed.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import unnamed.JsonName

/**
 * Parcelize generates the parcel code from the constructor properties, in their declared order.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Sponsors(
    @JsonName(name = "baamount")
    val baAmount: Double?,
    @JsonName(name = "baavailabledelay")
    val numberDayBaValid: Int?,
    @JsonName(name = "babonusamount")
    val baBonus: Int?,
    @JsonName(name = "babonusamountmini")
    val minimumBaBonusValid: Int?,
    @JsonName(name = "basponsoramount")
    val baSponsor: Int?,
    @JsonName(name = "basponsoramountmini")
    val minimumBaSponsorValid: Int?,
    @JsonName(name = "batotal")
    val totalBa: Int?,
    @JsonName(name = "code")
    val code: String?,
    @JsonName(name = "hasba")
    val hasBa: Boolean?,
    @JsonName(name = "hassponsor")
    val hasSponsored: Boolean?,
    @JsonName(name = "invitations")
    val invitations: List<Invitation>?,
    @JsonName(name = "nbbabonus")
    val nbBaBonus: Int?,
    @JsonName(name = "sponsoreddetails")
    val sponsoredDetails: List<SponsoredDetail>?,
    @JsonName(name = "sponsoredinvitations")
    val sponsoredInvitations: SponsoredDetail?,
    @JsonName(name = "sponsornumber")
    val sponsoredNumber: Int?
) : Parcelable
