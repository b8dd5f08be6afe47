/*
 * Wraps a Connect response for the UI. The var fields copy their starting values from connect once
 * and can then be changed, while the getters read connect each time and turn missing data into
 * empty strings, zero or empty lists. Consent checks all go through hasOptIn over consentSections.
 */
package com.zalvirex.showroom.viewmodels

import com.cybevel.core.api.models.Connect
import com.cybevel.core.exposed.models.ConsentSection
import com.cybevel.core.exposed.models.FormError
import com.cybevel.core.exposed.models.NotificationsSale

data class ConnectViewModel(val connect: Connect) {

    var notifications: List<NotificationsSale>? = connect.notifications
    val analytics: Map<String, String>? = connect.analytics
    /**
     * Un membre est éligible à la promo Infinity ssi l'API retourne [isInfinityEligible] avec la valeur "true".
     */
    val infinityEligible: Boolean = connect.isInfinityEligible ?: false
    var hasSetRgpd: Boolean = connect.hasSetRGPD ?: false
    var consentPending = false
    var consentAction: String? = connect.consentAction
    var consentSections: List<ConsentSection> = connect.consentSections ?: emptyList()

    /**
     * Returns an empty string both for a missing key and when analytics is null.
     */
    fun getAnalyticValue(key: String): String = connect.analytics?.get(key) ?: ""
    val firstName: String get() = connect.member?.firstName ?: ""
    val lastName: String get() = connect.member?.lastName ?: ""
    val dateOfBirth: String get() = connect.member?.dateOfBirth ?: ""
    val email: String get() = connect.member?.email ?: ""
    val gender: Int get() = connect.member?.gender ?: 0
    val clientNum: String get() = connect.member?.clientNum ?: ""
    val consentBinary: String get() = connect.consentBinary ?: ""
    val signupErrors: List<FormError> get() = connect.signupErrors ?: emptyList()

    /**
     * All optins are disabled by default. They turn enabled only if the API returns them that way.
     */
    fun hasOptIn(optInKey: String): Boolean {
        // True only if some section has an item whose typeoptin matches and whose optin is exactly
        // true. Null items or a null optin count as off, and reassigning consentSections changes
        // the answer.
        return consentSections.any { section ->
            section.items?.any { item ->
                item.typeoptin == optInKey && item.optin == true
            } == true
        }
    }

    fun hasCustomAdsConsent() = hasOptIn("custom_ads")
    fun hasCustomUxConsent() = hasOptIn("custom_ux")

    companion object {

    }
}
