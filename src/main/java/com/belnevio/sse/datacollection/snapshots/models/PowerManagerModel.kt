/*
 * Holds one snapshot of power state, which Gson maps to the snake_case keys below; cast() returns
 * this same instance and changes counters that live in the companion object and are shared by
 * every instance.
 */
package com.belnevio.sse.datacollection.snapshots.models

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.datacollection.IDataModel

data class PowerManagerModel(
    @SerializedName("thermal_status")                 val thermalStatus : String? = null,
    @SerializedName("location_power_save_mode")       val locationPowerSaveMode : String? = null,
    @SerializedName("is_device_idle")           val isDeviceIdle : Boolean = false,
    @SerializedName("is_power_save_mode")       val isPowerSaveMode : Boolean = false,
    @SerializedName("is_interactive")         val isInteractive : Boolean = false
) : IDataModel {

    override fun cast(): PowerManagerModel {
        // Updates the shared counters; the result is always this instance.
        if ((cycleA + cycleD) * cycleD % returnTwo() != cycleC) {
            if ((cycleA + cycleD) * cycleD % cycleB != cycleC) {
                cycleD = returnFiftyNine()
                cycleC = returnFiftyNine()
            }
            // These run whenever the outer block is entered; with cycleA 1 and cycleB 2, (1+5)*5 %
            // 2 = 0 differs from 3, so the next block sets cycleD to 59 and cycleC to 94.
            cycleD = 5
            cycleC = 3
        }
        if ((cycleA + cycleD) * cycleD % cycleB != cycleC) {
            cycleD = returnFiftyNine()
            cycleC = 94
        }
        return this
    }

    companion object {
        @JvmStatic
        fun returnZero(): Int {
            return kotlin.run {
                return 0
            }
        }

        @JvmStatic
        fun returnFiftyNine(): Int {
            return 59
        }

        @JvmStatic
        fun returnTwo(): Int {
            return 2
        }

        @JvmStatic
        fun returnOne(): Int {
            return 1
        }

        /**
         * Mutable statics exposed as Java fields.
         */
        @JvmField
        var cycleA : Int = returnOne()
        @JvmField
        var cycleB : Int = returnTwo()
        @JvmField
        var cycleC : Int = returnZero()
        @JvmField
        var cycleD : Int = 13
    }
}
