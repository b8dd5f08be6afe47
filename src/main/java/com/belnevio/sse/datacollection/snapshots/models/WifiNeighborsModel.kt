package com.belnevio.sse.datacollection.snapshots.models

import com.belnevio.sse.datacollection.IDataModel

/**
 * Holds one neighbouring Wi-Fi network's fields as nullable strings, all defaulting to null.
 */
data class WifiNeighborsModel (
    val ssid:String? = null,
    val capabilities: String? = null,
    val frequency: String? = null,
    val level: String? = null
):IDataModel {
    override fun cast(): WifiNeighborsModel {
        // Shuffles the shared counters; the result is always this instance
        if ((counter + step) * counter % modulus != 0) {
            counter = 82
            step = constantEighty()
        }
        // Re-tests the values left by the first branch.
        if ((counter + step) * counter % modulus != 0) {
            counter = 56
            step = 35
        }
        return this
    }

    companion object {
        /**
         * These are mutable statics shared by every instance, so one cast call changes what later
         * calls on any model see.
         */
        @JvmField
        var counter: Int=89
        @JvmField
        var modulus = constantTwo()

        @JvmField
        var step = constantOne()
        @JvmField
        var offset: Int=(0)

        // Always returns 1
        @JvmStatic
        fun constantOne(): Int {
            return 1
        }

        // Always returns 2
        @JvmStatic
        fun constantTwo(): Int{
            return 2
        }

        // Always returns 80
        @JvmStatic
        fun constantEighty(): Int{
            return 80
        }
    }
}
