/*
 * Holds one snapshot of device system settings as a Gson-mapped data class, where each property is
 * written under the snake_case key in its SerializedName annotation rather than its Kotlin name.
 * Every value is a nullable String defaulting to null, so a snapshot can be built with only the
 * settings that were read. With Gson's default settings, null fields are left out of the JSON.
 */
package com.belnevio.sse.datacollection.snapshots.models

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.datacollection.IDataModel

/**
 * Values stay raw strings, so numeric settings such as font_scale or screen_brightness are neither
 * parsed nor range-checked here. Renaming a property keeps the JSON unchanged, but editing a
 * SerializedName string changes the output key. Generated equals compares all 25 properties.
 */
data class SystemSettingsModel(
	@SerializedName("wait_for_debugger") val waitForDebugger: String? = null,
	@SerializedName("wifi_networks_available_notification_on") val wifiNetworkNotificationOn: String? = null,
	@SerializedName("accelerometer_rotation") val accelerometerRotation: String? = null,
	@SerializedName("dtmf_tone_type_when_dialing") val dtmfToneType: String? = null,
	@SerializedName("dtmf_tone_when_dialing") val dtmfTone: String? = null,
	@SerializedName("end_button_behavior") val endButtonBehavior: String? = null,
	@SerializedName("font_scale") val fontScale: String? = null,
	@SerializedName("haptic_feedback_enabled") val hapticFeedback: String? = null,
	@SerializedName("mode_ringer_streams_affected") val modeRingerStreamsAffected: String? = null,
	@SerializedName("notification_sound") val notificationSound: String? = null,
	@SerializedName("mute_streams_affected") val muteStreamsAffected: String? = null,
	@SerializedName("ringtone") val ringtone: String? = null,
	@SerializedName("screen_brightness") val screenBrightness: String? = null,
	@SerializedName("screen_brightness_mode") val screenBrightnessMode: String? = null,
	@SerializedName("screen_off_timeout") val screenOffTimeout: String? = null,
	@SerializedName("sound_effects_enabled") val soundEffectsEnabled: String? = null,
	@SerializedName("text_auto_caps") val textAutoCaps: String? = null,
	@SerializedName("text_auto_punctuate") val textAutoPunctuate: String? = null,
	@SerializedName("text_auto_replace") val textAutoReplace: String? = null,
	@SerializedName("text_show_password") val textShowPassword: String? = null,
	@SerializedName("time_12_24") val time1224: String? = null,
	@SerializedName("vibrate_on") val vibrateOn: String? = null,
	@SerializedName("vibrate_when_ringing") val vibrateWhenRinging: String? = null,
	@SerializedName("external_storage_state") val externalStorageState: String? = null,
	@SerializedName("accessibility_enabled") val accessibilityEnabled: String? = null
) : IDataModel {

	// Satisfies IDataModel by returning this same instance typed as SystemSettingsModel, so a
	// caller holding the interface gets the concrete type without a cast, and no copy is made.
	override fun cast(): SystemSettingsModel {
		return this
	}
}
