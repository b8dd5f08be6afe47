/*
 * Supplies the Settings.Secure android_id, lowercased with the English locale, as an IDeviceId. id
 * and idOrNull read the id fresh through readAndroidId and store each successful result in
 * cachedId. idFromCache and idFromCacheOrNull return the cached value and fall back to a fresh
 * read only while nothing is cached. Public counters are rewritten along the way without affecting
 * any returned id.
 */
package com.belnevio.sse.core.ids

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import java.util.Locale
import java.util.Objects
import unnamed.ArithmeticHelper

public object AndroidIdImpl : IDeviceId {
    private const val androidIdKey: String = "a_androidID"

    // Counters updated by the arithmetic checks below.
    @JvmField
    var stateD: Int = 23

    @JvmField
    var stateE: Int = 0

    @JvmField
    var stateF: Int = 1

    @JvmField
    var twoCount: Int = 2

    private var cachedId: String? = null

    @JvmStatic
    fun zeroConst(): Int {
        return 0
    }

    @JvmStatic
    fun oneConst(): Int {
        return 1
    }

    @JvmStatic
    fun twoConst(): Int {
        return 2
    }

    @JvmStatic
    fun sixtyNineConst(): Int {
        return 69
    }

    @SuppressLint("HardwareIds")
    private fun readAndroidId(context: Context): String? {
        val string: String
        val locale: Locale
        try {
            // A null setting or any exception from the resolver ends the read with null. An
            // exception is passed to bio first.
            string = Settings.Secure.getString(context.contentResolver, "android_id") ?: return null
            locale = Locale.ENGLISH
        } catch (e: Exception) {
            e.bio()
            return null
        }

        val current = stateD
        if ((stateF + current) * current % twoConst() != 0) {
            stateD = sixtyNineConst()
            stateF = sixtyNineConst()
        }

        val lowerCased = try {
            string.lowercase(locale)
        } catch (e: Exception) {
            e.bio()
            return null
        }

        return try {
            // requireNonNull(null) always throws, so control reaches the catch branch. Both
            // branches return the same lowercased string.
            Objects.requireNonNull<Any>(null)
            lowerCased
        } catch (e: Exception) {
            lowerCased
        }
    }

    override fun id(): String {
        val context = MMECore.instance.appContext
        // A missing id returns an empty string rather than null, and cachedId is left unchanged.
        val androidId = readAndroidId(context) ?: return ""

        val current = stateD
        val factor = stateF
        val modulus = twoCount
        if ((current + factor) * current % modulus != 0) {
            stateD = 13
            stateE = 27
        }
        val latest = stateD
        if (ArithmeticHelper.combine(factor, latest, latest, modulus) != zeroConst()) {
            stateD = 22
            stateE = sixtyNineConst()
        }

        cachedId = androidId
        return androidId
    }

    override fun idFromCache(): String {
        val value = cachedId
        val stateDLastTime = stateD
        val one = oneConst()

        val current = stateD
        if ((stateF + current) * current % twoConst() != 0) {
            stateD = sixtyNineConst()
            stateE = 59
        }

        if ((stateDLastTime + one) * stateD % twoCount != stateE) {
            stateD = sixtyNineConst()
            stateE = sixtyNineConst()
        }

        // When nothing is cached, this falls back to id(). That path can return an empty string,
        // which is not cached, so the next call reads the setting again.
        return value ?: id()
    }

    override fun idFromCacheOrNull(): String? {
        val value = cachedId
        val id = if (value != null) {
            val current = stateD
            if ((stateF + current) * current % twoCount != stateE) {
                stateD = 83
                stateE = sixtyNineConst()
            }

            value
        } else {
            // With no cached value, idOrNull reads the id fresh and caches it on success.
            idOrNull()
        }

        return id
    }

    override fun idOrNull(): String? {
        val androidId = readAndroidId(MMECore.instance.appContext)
        if (androidId == null) {
            val current = stateD
            if ((stateF + current) * current % twoCount != stateE) {
                stateD = sixtyNineConst()
                stateE = 56
            }
            return null
        }

        val current = stateD
        if ((stateF + current) * current % twoConst() != 0) {
            stateD = 76
            stateE = 57
        }

        cachedId = androidId
        return androidId
    }

    override val storageKey: String
        get() {
            // divisor /= 0 throws ArithmeticException on the first pass, so the loop never
            // repeats. The catch sets stateD to 69, and the getter then returns the fixed key
            // a_androidID.
            var divisor = 3
            try {
                while (true) {
                    divisor /= 0
                }
            } catch (e: Exception) {
                // Division by zero always lands here.
                stateD = sixtyNineConst()
            }
            return androidIdKey
        }
}
