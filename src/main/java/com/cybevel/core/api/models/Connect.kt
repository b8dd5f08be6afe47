package com.cybevel.core.api.models

import com.cybevel.core.exposed.models.ConsentExpiration
import com.cybevel.core.exposed.models.ConsentSection
import com.cybevel.core.exposed.models.FormError
import com.cybevel.core.exposed.models.Member
import com.cybevel.core.exposed.models.NotificationsSale
import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * Stores information used while connection happened.
 */
@JsonClass(generateAdapter = true)
data class Connect(
    @JsonName("member") var member: Member?,
    @JsonName("analytics") var analytics: Map<String, String>?,
    @JsonName("notificationlist") var notifications: List<NotificationsSale>?,
    @JsonName("has_set_rgpd") val hasSetRGPD: Boolean?,
    @JsonName("is_infinity_eligible") var isInfinityEligible: Boolean?,
    @JsonName("consentaction") val consentAction: String?,
    @JsonName("consentsection") val consentSections: List<ConsentSection>?,
    @JsonName("consentexpiration") val consentExpiration: ConsentExpiration?,
    @JsonName("consentBinary") val consentBinary: String?,
    @JsonName("fields") val signupErrors: List<FormError>?
)
