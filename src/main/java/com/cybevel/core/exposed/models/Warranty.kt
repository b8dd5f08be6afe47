package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * Data class that holds individual warranty data.
 */
@JsonClass(generateAdapter = true)
data class Warranty(
    @JsonName(name = "availableSpareParts") val availableSpareParts: String?,
    @JsonName(name = "contactAddress") val contactAddress: String?,
    @JsonName(name = "contactEmail") val contactEmail: String?,
    @JsonName(name = "contactName") val contactName: String?,
    @JsonName(name = "contactPhone") val contactPhone: String?,
    @JsonName(name = "contactWebsite") val contactWebsite: String?,
    @JsonName(name = "contactLabel") val contactLabel: String?,
    @JsonName(name = "endDate") val endDate: String?,
    @JsonName(name = "endSparePartsDate") val endSparePartsDate: String?,
    @JsonName(name = "perimeter") val perimeter: String?,
    @JsonName(name = "type") val type: String?,
    @JsonName(name = "type2") val type2: String?,
    @JsonName(name = "pictoUrl") val pictoUrl: String?,
    @JsonName(name = "pictoUrl2") val pictoUrl2: String?,
    @JsonName(name = "duration") val duration: String?,
    @JsonName(name = "button") val button: Button?,
    @JsonName(name = "detail") val detailsButton: Button?,
    @JsonName(name = "legalwarranty") val legalWarranty: String?,
)
