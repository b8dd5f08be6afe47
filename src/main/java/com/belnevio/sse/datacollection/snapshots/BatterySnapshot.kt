package com.belnevio.sse.datacollection.snapshots

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.models.BatteryInfoModel
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper

internal object BatterySnapshot : ISnapshot {
    override val snapshotType: Snapshots get() = Snapshots.BATTERY_INFO

    /**
     * this will always return a single object result every time
     */
    override fun capture(): ModelListWrapper<BatteryInfoModel> {
        // The result always holds exactly one model, even when no battery data can be read.
        val context: Context = MMECore.instance.appContext
        // A null receiver registers nothing; the call only returns the sticky
        // ACTION_BATTERY_CHANGED intent, which may be null.
        val batteryStatus: Intent? =
            IntentFilter(Intent.ACTION_BATTERY_CHANGED).let { iFilter ->
                context.registerReceiver(null, iFilter)
            }

        // A missing intent or extra yields 0, which the parse helpers map to the UNKNOWN or
        // NOT_PLUGGED labels.
        val health: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_HEALTH, 0) ?: 0
        // Level is raw and only a percentage relative to scale: level 45 with scale 100 is 45%.
        // Scale is 0 when the intent is missing.
        val level: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) ?: 0
        val plugged: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0
        val scale: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, 0) ?: 0
        val status: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, 0) ?: 0
        // Temperature is in tenths of a degree Celsius, so 312 means 31.2 °C. Voltage is in
        // millivolts.
        val temperature: Int =
            batteryStatus?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0
        val voltage: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) ?: 0

        val extras = batteryStatus?.extras

        // With no intent, presence is reported as "false" and technology as null.
        val isPresentValue = extras?.getBoolean(
            BatteryManager.EXTRA_PRESENT
        ) ?: false
        val technology = extras?.getString(BatteryManager.EXTRA_TECHNOLOGY)

        val list = ModelListWrapper(
            listOf(
                BatteryInfoModel(
                    parseHealth(health),
                    level.toString(),
                    parsePlugged(plugged),
                    isPresentValue.toString(),
                    scale.toString(),
                    parseStatus(status),
                    technology,
                    temperature.toString(),
                    voltage.toString()
                )
            )
        )
        return list
    }

    private fun parseHealth(health: Int): String = when (health) {
        BatteryManager.BATTERY_HEALTH_GOOD -> "BATTERY_HEALTH_GOOD"
        BatteryManager.BATTERY_HEALTH_OVERHEAT -> "BATTERY_HEALTH_OVERHEAT"
        BatteryManager.BATTERY_HEALTH_DEAD -> "BATTERY_HEALTH_DEAD"
        BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> "BATTERY_HEALTH_OVER_VOLTAGE"
        BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> "BATTERY_HEALTH_UNSPECIFIED_FAILURE"
        else -> "BATTERY_HEALTH_UNKNOWN"
    }

    /**
     * Any value other than AC or USB, including the default 0, maps to BATTERY_NOT_PLUGGED.
     */
    private fun parsePlugged(plugged: Int): String = when (plugged) {
        BatteryManager.BATTERY_PLUGGED_AC -> "BATTERY_PLUGGED_AC"
        BatteryManager.BATTERY_PLUGGED_USB -> "BATTERY_PLUGGED_USB"
        else -> "BATTERY_NOT_PLUGGED"
    }

    private fun parseStatus(status: Int): String = when (status) {
        BatteryManager.BATTERY_STATUS_CHARGING -> "BATTERY_STATUS_CHARGING"
        BatteryManager.BATTERY_STATUS_DISCHARGING -> "BATTERY_STATUS_DISCHARGING"
        BatteryManager.BATTERY_STATUS_FULL -> "BATTERY_STATUS_FULL"
        BatteryManager.BATTERY_STATUS_NOT_CHARGING -> "BATTERY_STATUS_NOT_CHARGING"
        else -> "BATTERY_STATUS_UNKNOWN"
    }
}
