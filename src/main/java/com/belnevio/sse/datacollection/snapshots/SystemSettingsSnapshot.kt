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
        val context = MMECore.instance.appContext
        // Each Settings getString below returns null when the key has no stored value, so every
        // field except sdCardAvailable may be null.
        val contentResolver = context.contentResolver

        // This always returns exactly one model and has no try/catch, so an exception from any
        // read reaches the caller instead of producing an empty list. Values are kept as raw,
        // unparsed strings. For example, SCREEN_OFF_TIMEOUT stays a millisecond count written as
        // text. dtmf_tone_type and end_button_behavior are read by literal key name.
        // sdCardAvailable holds the external storage state string, such as "mounted", not a
        // boolean.
        return ModelListWrapper(
            listOf(
                SystemSettingsModel(
                    waitForDebugger = Settings.Global.getString(contentResolver, Settings.Global.WAIT_FOR_DEBUGGER),
                    wifiNetworksAvailableNotificationOn = Settings.Global.getString(
                            contentResolver,
                            Settings.Global.WIFI_NETWORKS_AVAILABLE_NOTIFICATION_ON
                    ),
                    accelerometerRotation =  Settings.System.getString(contentResolver, Settings.System.ACCELEROMETER_ROTATION),
                    dtmfToneType = Settings.System.getString(contentResolver, "dtmf_tone_type"),
                    dtmfTone = Settings.System.getString(contentResolver, Settings.System.DTMF_TONE_WHEN_DIALING),
                    endButtonBehavior = Settings.System.getString(contentResolver, "end_button_behavior"),
                    fontScaling = Settings.System.getString(contentResolver, Settings.System.FONT_SCALE),
                    clickSoundsDuringTyping = Settings.System.getString(contentResolver, Settings.System.HAPTIC_FEEDBACK_ENABLED),
                    ringerMode = Settings.System.getString(contentResolver, Settings.System.MODE_RINGER_STREAMS_AFFECTED),
                    notificationSound = Settings.System.getString(contentResolver, Settings.System.NOTIFICATION_SOUND),
                    muteStreams = Settings.System.getString(contentResolver, Settings.System.MUTE_STREAMS_AFFECTED),
                    ringtone = Settings.System.getString(contentResolver, Settings.System.RINGTONE),
                    brightness = Settings.System.getString(contentResolver, Settings.System.SCREEN_BRIGHTNESS),
                    autoAdjustBrightness = Settings.System.getString(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE),
                    displayTimeout = Settings.System.getString(contentResolver, Settings.System.SCREEN_OFF_TIMEOUT),
                    clickSoundOnTap = Settings.System.getString(contentResolver, Settings.System.SOUND_EFFECTS_ENABLED),
                    autoCapitalization = Settings.System.getString(contentResolver, Settings.System.TEXT_AUTO_CAPS),
                    autoPunctuateText = Settings.System.getString(contentResolver, Settings.System.TEXT_AUTO_PUNCTUATE),
                    autoReplaceText = Settings.System.getString(contentResolver, Settings.System.TEXT_AUTO_REPLACE),
                    showCharacters = Settings.System.getString(contentResolver, Settings.System.TEXT_SHOW_PASSWORD),
                    twelveTwentyFourHourTimeFormat = Settings.System.getString(contentResolver, Settings.System.TIME_12_24),
                    vibrateOnRing = Settings.System.getString(contentResolver, Settings.System.VIBRATE_ON),
                    vibrateWhenRinging = Settings.System.getString(contentResolver, Settings.System.VIBRATE_WHEN_RINGING),
                    sdCardAvailable = Environment.getExternalStorageState(),
                    screenReaderEnabled = Settings.Secure.getString(contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED)
                )
            )
        )
    }

    /**
     * Returns the defined type for this snapshot to be referenced elsewhere
     */
    override val snapshotType: Snapshots get() = Snapshots.SYSTEM_SETTINGS
}
