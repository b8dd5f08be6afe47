/*
 * Reads power-related device state from PowerManager into one PowerManagerModel, wrapped in a
 * ModelListWrapper. Thermal status and location power-save mode are converted from integer
 * constants to their constant names. Each is null on API levels below Q and P respectively. If the
 * power service cannot be obtained, both strings are null and the three boolean flags default to
 * false.
 */
package com.belnevio.sse.datacollection.snapshots

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.os.PowerManager
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.datacollection.snapshots.models.PowerManagerModel

object PowerManagerSnapshot : ISnapshot {

    @TargetApi(Build.VERSION_CODES.P)
    private fun getLocationPowerSaveMode(powerManager: PowerManager): String? {
        // This runtime check is what keeps older devices from calling the P-only getter;
        // @TargetApi only quiets lint.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.P){
            return null
        }

        // An unrecognised mode value maps to "LOCATION_MODE_NO_CHANGE", so the result cannot be
        // told apart from the real NO_CHANGE mode.
        return when (powerManager.locationPowerSaveMode) {
            PowerManager.LOCATION_MODE_ALL_DISABLED_WHEN_SCREEN_OFF -> "LOCATION_MODE_ALL_DISABLED_WHEN_SCREEN_OFF"
            PowerManager.LOCATION_MODE_GPS_DISABLED_WHEN_SCREEN_OFF -> "LOCATION_MODE_GPS_DISABLED_WHEN_SCREEN_OFF"
            PowerManager.LOCATION_MODE_NO_CHANGE -> "LOCATION_MODE_NO_CHANGE"
            PowerManager.LOCATION_MODE_THROTTLE_REQUESTS_WHEN_SCREEN_OFF -> "LOCATION_MODE_THROTTLE_REQUESTS_WHEN_SCREEN_OFF"
            PowerManager.LOCATION_MODE_FOREGROUND_ONLY -> "LOCATION_MODE_FOREGROUND_ONLY"
            else -> "LOCATION_MODE_NO_CHANGE"
        }
    }

    @TargetApi(Build.VERSION_CODES.Q)
    private fun getThermalStatus(powerManager: PowerManager): String? {
        // Same guard as above, for the Q-only thermal getter.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return null

        // Any status outside the listed constants is reported as "THERMAL_STATUS_NONE".
        return when (powerManager.currentThermalStatus) {
            PowerManager.THERMAL_STATUS_CRITICAL -> "THERMAL_STATUS_CRITICAL"
            PowerManager.THERMAL_STATUS_EMERGENCY -> "THERMAL_STATUS_EMERGENCY"
            PowerManager.THERMAL_STATUS_LIGHT -> "THERMAL_STATUS_LIGHT"
            PowerManager.THERMAL_STATUS_MODERATE -> "THERMAL_STATUS_MODERATE"
            PowerManager.THERMAL_STATUS_NONE -> "THERMAL_STATUS_NONE"
            PowerManager.THERMAL_STATUS_SEVERE -> "THERMAL_STATUS_SEVERE"
            PowerManager.THERMAL_STATUS_SHUTDOWN -> "THERMAL_STATUS_SHUTDOWN"
            else -> "THERMAL_STATUS_NONE"
        }
    }

    override fun capture(): ModelListWrapper<PowerManagerModel> {
        // The safe cast yields null instead of throwing, and every field below handles that null.
        val powerManager = MMECore.instance.appContext.getSystemService(Context.POWER_SERVICE) as? PowerManager

        // With a null powerManager this produces thermalStatus=null, locationPowerSaveMode=null
        // and isDeviceIdle, isPowerSaveMode and isInteractive all false, so a missing service
        // looks like an idle-free, non-saving, non-interactive device.
        return ModelListWrapper(
            listOf(PowerManagerModel(
                thermalStatus = powerManager?.let { getThermalStatus(it) },
                locationPowerSaveMode = powerManager?.let { getLocationPowerSaveMode(it) },
                isDeviceIdle = powerManager?.isDeviceIdleMode ?: false,
                isPowerSaveMode = powerManager?.isPowerSaveMode ?: false,
                isInteractive = powerManager?.isInteractive ?: false
            ))
        )
    }

    /**
     * Identifies this snapshot's kind as POWER_MANAGER for callers of the ISnapshot interface.
     */
    override val snapshotType: Snapshots get() {
        return Snapshots.POWER_MANAGER
    }
}
