package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

/**
 * Represents the instruction set sent by the server: client settings and license.
 */
data class ServerInstructionSet(
    val settings: Settings,
    val license: License
) {

    /**
     * Represents the settings instructions, used to configure client settings.
     */
    data class Settings(
        @SerializedName("disabled_logs")
        val disabledLogs: List<String>,
        @SerializedName("replay_detection")
        val replayDetection: ReplayDetection,
        @SerializedName("sdk_debug_logging_state_enabled")
        val sdkDebugLoggingStateEnabled: Boolean
    )

    /**
     * Represents the replay detection settings of the settings instruction set.
     */
    data class ReplayDetection(
        val status: String,
        @SerializedName("threshold_time")
        val thresholdTime: Long
    )

    /**
     * Represents the license instructions: entitlements and expiration date.
     */
    data class License(
        val entitlements: List<String>,
        @SerializedName("expiration_date")
        val expirationDate: Long
    )
}
