/*
 * An Activity overriding no lifecycle methods; its companion holds shared mutable integers and
 * fixed-value functions, exposed to Java as statics.
 */
package com.belnevio

import android.app.Activity

class MeshDiscoveryHelperActivity : Activity() {
    companion object {
        @JvmField
        var seed = 1

        @JvmField
        var multiplier = 48

        @JvmField
        var modulus = 2

        @JvmField
        var remainder = 0

        @JvmStatic
        fun zeroValue(): Int = 0

        @JvmStatic
        fun twoValue(): Int = 2

        @JvmStatic
        fun eightySixValue(): Int = 86
    }
}
