/*
 * Builds one SystemSettingsModel from the Global, System and Secure settings providers plus the
 * external storage state, and returns it as the only entry of a ModelListWrapper. Each setting is
 * read as a raw string, and a key the device does not store gives null for that field rather than
 * an error. The snapshotType property pairs this capture with SYSTEM_SETTINGS so callers can tell
 * which model the wrapper holds. Nothing is cached, so every call queries the providers again.
 */
package com.belnevio.sse.datacollection.snapshots

import android.os.Environment
import android.provider.Settings

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.datacollection.snapshots.models.SystemSettingsModel

/**
 * Returns Secure and System settings values
 */
internal object SystemSettingsSnapshot : ISnapshot {

    /**
     * Captures data describing a particular device known information set at a moment in time.
     * This method will return the information in it's most relevant state, however it should only
     * return one model.
     */
    override fun capture(): ModelListWrapper<SystemSettingsModel> {
        // The context is fetched from the MMECore singleton on each call, so the object keeps no
        // reference to it between calls.
        val context = MMECore.instance.appContext
        // One resolver is shared by all the reads below, and each read is a separate provider
        // query.
        val contentResolver = context.contentResolver

        // The list always holds exactly one model, as the capture doc asks. There is no try/catch
        // here, so an exception from any provider read reaches the caller instead of becoming an
        // empty wrapper as in TelephonyInfoSnapshot. The keys "dtmf_tone_type" and
        // "end_button_behavior" are passed as literal strings rather than Settings constants.
        return ModelListWrapper(
            listOf(
                SystemSettingsModel(
                    waitForDebugger = Settings.Global.getString(contentResolver, Settings.Global.WAIT_FOR_DEBUGGER),
                    wifiNetworkNotificationOn = Settings.Global.getString(
                            contentResolver,
                            Settings.Global.WIFI_NETWORKS_AVAILABLE_NOTIFICATION_ON
                    ),
                    accelerometerRotation =  Settings.System.getString(contentResolver, Settings.System.ACCELEROMETER_ROTATION),
                    dtmfToneType = Settings.System.getString(contentResolver, "dtmf_tone_type"),
                    dtmfTone = Settings.System.getString(contentResolver, Settings.System.DTMF_TONE_WHEN_DIALING),
                    endButtonBehavior = Settings.System.getString(contentResolver, "end_button_behavior"),
                    fontScale = Settings.System.getString(contentResolver, Settings.System.FONT_SCALE),
                    hapticFeedback = Settings.System.getString(contentResolver, Settings.System.HAPTIC_FEEDBACK_ENABLED),
                    modeRingerStreamsAffected = Settings.System.getString(contentResolver, Settings.System.MODE_RINGER_STREAMS_AFFECTED),
                    notificationSound = Settings.System.getString(contentResolver, Settings.System.NOTIFICATION_SOUND),
                    muteStreamsAffected = Settings.System.getString(contentResolver, Settings.System.MUTE_STREAMS_AFFECTED),
                    ringtone = Settings.System.getString(contentResolver, Settings.System.RINGTONE),
                    screenBrightness = Settings.System.getString(contentResolver, Settings.System.SCREEN_BRIGHTNESS),
                    screenBrightnessMode = Settings.System.getString(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE),
                    screenOffTimeout = Settings.System.getString(contentResolver, Settings.System.SCREEN_OFF_TIMEOUT),
                    soundEffectsEnabled = Settings.System.getString(contentResolver, Settings.System.SOUND_EFFECTS_ENABLED),
                    textAutoCaps = Settings.System.getString(contentResolver, Settings.System.TEXT_AUTO_CAPS),
                    textAutoPunctuate = Settings.System.getString(contentResolver, Settings.System.TEXT_AUTO_PUNCTUATE),
                    textAutoReplace = Settings.System.getString(contentResolver, Settings.System.TEXT_AUTO_REPLACE),
                    textShowPassword = Settings.System.getString(contentResolver, Settings.System.TEXT_SHOW_PASSWORD),
                    time1224 = Settings.System.getString(contentResolver, Settings.System.TIME_12_24),
                    vibrateOn = Settings.System.getString(contentResolver, Settings.System.VIBRATE_ON),
                    vibrateWhenRinging = Settings.System.getString(contentResolver, Settings.System.VIBRATE_WHEN_RINGING),
                    externalStorageState = Environment.getExternalStorageState(),
                    accessibilityEnabled = Settings.Secure.getString(contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED)
                )
            )
        )
    }

    /**
     * Returns the defined type for this snapshot to be referenced elsewhere
     */
    override val snapshotType: Snapshots get() = Snapshots.SYSTEM_SETTINGS
}
