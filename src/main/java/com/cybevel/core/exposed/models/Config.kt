/*
 * Config carries settings decoded from a JSON object: login and onboarding media, nested tutorial
 * string lists, boolean switches that disable individual services, a feature-flag map, several
 * domain lists, link strings, a fixed template order and a map of named regex strings. Every
 * property is nullable, so each consumer must handle a null value.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * Several property names differ from their JSON keys, such as backgrounds from backgroundlogin,
 * disableCrittercism from disableapteligent and cookiesWhitelist from webviewdomains; a property
 * can be renamed, but its annotation string must stay equal to the key in the JSON.
 */
@JsonClass(generateAdapter = true)
data class Config (
    @JsonName("backgroundlogin") val backgrounds: List<Media>?,
    @JsonName("tutoriel") val tutoriel: List<List<String>>?,
    @JsonName("disabledmpgeoloc") val disableDmpGeoloc: Boolean?,
    @JsonName("disableinauth") val disableInAuth: Boolean?,
    @JsonName("disablecedexis") val disableCedexis: Boolean?,
    @JsonName("disabledynatrace") val disableDynatrace: Boolean?,
    @JsonName("disableoptimizely") val disableOptimizely: Boolean?,
    @JsonName("disablecrashlytics") val disableCrashlytics: Boolean?,
    @JsonName("disableapteligent") val disableCrittercism: Boolean?,
    @JsonName("disablecontentsquare") val disableContentSquare: Boolean?,
    @JsonName("disablegmap") val disableGoogleMap: Boolean?,
    @JsonName("disableplaces") val disableGooglePlaces: Boolean?,
    @JsonName("securedservices") val securedServices: List<String>?,
    @JsonName("irlwapspage") val irlWapsPage: Int?,
    @JsonName("allowGeolocV2") val allowGeoloc: Boolean?,
    @JsonName("cartnotificationstimer") val cartNotificationsTimer: Int?,
    @JsonName("externaldomains") val externalDomains: List<String>?,
    @JsonName("featureflags")  val featureFlags: Map<String, Boolean>?,
    @JsonName("faq")  val faq: String?,
    @JsonName("privacyPolicy")  val privacyPolicy: String?,
    @JsonName("fixedtemplatesorder") val fixedTemplatesOrder: List<Int>?,
    @JsonName("webviewdomains") val cookiesWhitelist: List<String>?,
    @JsonName("webviewloaderdomains") val webViewLoaderWhitelist: List<String>?,
    @JsonName("subscribe_infos_link") val subscribeInfosLink: String?,
    @JsonName("background_onboarding") val backgroundOnboarding: Media?,
    @JsonName("regex")  val regex: Map<String, String>?
)
