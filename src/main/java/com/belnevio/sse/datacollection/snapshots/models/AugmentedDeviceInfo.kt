/*
 * Holds one snapshot of device settings and environment values as a Kotlin data class that Gson
 * serializes under the snake_case keys given by each SerializedName annotation. Nearly every
 * property is a nullable String carrying the project's SerializeNull annotation, so a setting that
 * could not be read is kept as null rather than as an empty or invented value. Exactly three
 * properties differ: isSafeMode, totalBytes and samsungKnoxWarranty are non-null Boolean, Long and
 * Int values with no SerializeNull marker. The class plugs into the wider collection code through
 * IDataModel, whose cast method here simply hands back the same instance.
 */
package com.belnevio.sse.datacollection.snapshots.models

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.datacollection.IDataModel
import com.belnevio.sse.serialization.annotations.SerializeNull

/**
 * Every constructor parameter has a default, so AugmentedDeviceInfo() builds an all-empty
 * snapshot, and a collector can pass only the values it obtained as named arguments while the rest
 * stay null, false or 0. Because the three primitive properties default to false, 0L and 0, an
 * unset value looks the same in the output as a real false or zero, whereas the String properties
 * keep that difference through null. The JSON key strings in the annotations are what reach the
 * output, so a Kotlin property can be renamed without changing the output, but editing a key
 * string changes it. Being a data class, equals, hashCode, copy and toString cover all of these
 * properties.
 */
data class AugmentedDeviceInfo(
        @SerializedName("device_language")
        @SerializeNull
        val deviceLanguage: String? = null,

        @SerializedName("device_country")
        @SerializeNull
        val deviceCountry: String? = null,

        @SerializedName("is_voip_supported")
        @SerializeNull
        val isVoipSupported: String? = null,

        @SerializedName("auto_date_time")
        @SerializeNull
        val autoDateTime: String? = null,

        @SerializedName("auto_time_zone")
        @SerializeNull
        val autoTimeZone: String? = null,

        @SerializedName("usb_debugging")
        @SerializeNull
        val usbDebugging: String? = null,

        @SerializedName("mock_location")
        @SerializeNull
        val mockLocation: String? = null,

        @SerializedName("device_locale")
        @SerializeNull
        val deviceLocale: String? = null,

        @SerializedName("device_timezone")
        @SerializeNull
        val deviceTimeZone: String? = null,

        @SerializedName("last_boot_time")
        @SerializeNull
        val lastBootTime: String? = null,

        @SerializedName("app_version_number")
        @SerializeNull
        val appVersionNumber: String? = null,

        @SerializedName("os_rom")
        @SerializeNull
        val osRom: String? = null,

        @SerializedName("allowed_geolocation_origins")
        @SerializeNull
        val allowedGeolocationOrigins: String? = null,

        @SerializedName("data_roaming")
        @SerializeNull
        val dataRoaming: String? = null,

        @SerializedName("default_input_method")
        @SerializeNull
        val defaultInputMethod: String? = null,

        @SerializedName("enabled_input_methods")
        @SerializeNull
        val enabledInputMethods: String? = null,

        @SerializedName("input_method_selector_visibility")
        @SerializeNull
        val inputMethodSelectorVisibility: String? = null,

        @SerializedName("install_non_market_apps")
        @SerializeNull
        val installNonMarketApps: String? = null,

        @SerializedName("location_mode")
        @SerializeNull
        val locationMode: String? = null,

        @SerializedName("skip_first_use_hint")
        @SerializeNull
        val skipFirstUseHint: String? = null,

        @SerializedName("tts_default_pitch")
        @SerializeNull
        val ttsDefaultPitch: String? = null,

        @SerializedName("tts_default_rate")
        @SerializeNull
        val ttsDefaultRate: String? = null,

        @SerializedName("tts_default_synth")
        @SerializeNull
        val ttsDefaultSynth: String? = null,

        @SerializedName("tts_enabled_plugins")
        @SerializeNull
        val ttsEnabledPlugins: String? = null,

        @SerializedName("airplane_mode_radios")
        @SerializeNull
        val airplaneModeRadios: String? = null,

        @SerializedName("airplane_mode_enabled")
        @SerializeNull
        val airplaneModeEnabled: String? = null,

        @SerializedName("always_finish_activities")
        @SerializeNull
        val alwaysFinishActivities: String? = null,

        @SerializedName("animator_duration_scale")
        @SerializeNull
        val animatorDurationScale: String? = null,

        @SerializedName("development_settings_enabled")
        @SerializeNull
        val developmentSettingsEnabled: String? = null,

        @SerializedName("http_proxy")
        @SerializeNull
        val httpProxy: String? = null,

        @SerializedName("network_preference")
        @SerializeNull
        val networkPreference: String? = null,

        @SerializedName("stay_on_while_plugged_in")
        @SerializeNull
        val stayOnWhilePluggedIn: String? = null,

        @SerializedName("transition_animation_scale")
        @SerializeNull
        val transitionAnimationScale: String? = null,

        @SerializedName("usb_mass_storage_enabled")
        @SerializeNull
        val usbMassStorageEnabled: String? = null,

        @SerializedName("use_google_mail")
        @SerializeNull
        val useGoogleMail: String? = null,

        @SerializedName("is_safe_mode")
        val isSafeMode: Boolean = false,

        @SerializedName("total_bytes")
        val totalBytes: Long = 0L,

        @SerializedName("country_code_cl")
        @SerializeNull
        val countryCode: String? = null,

        @SerializedName("language_code_cl")
        @SerializeNull
        val languageCode: String? = null,

        @SerializedName("locale_identifier_cl")
        @SerializeNull
        val localeIdentifier: String? = null,

        @SerializedName("parent_app_installer_name")
        @SerializeNull
        val parentAppInstallerName: String? = null,

        @SerializedName("knox_warranty_status")
        val samsungKnoxWarranty: Int = 0
) : IDataModel {

    // Returns this same object typed as AugmentedDeviceInfo, so code that holds it only as an
    // IDataModel gets the concrete type back without a checked cast; no copy is made, and since
    // every property is a val the returned object cannot be modified through it.
    override fun cast(): AugmentedDeviceInfo = this
}
