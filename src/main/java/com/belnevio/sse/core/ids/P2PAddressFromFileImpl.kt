/*
 * Reads the MAC address of the p2p0 interface from sysfs to serve as a device identifier, and
 * keeps the last successful read in cachedAddress. id and idOrNull read the file each time they
 * are called and store a match in cachedAddress. The two cache readers return the stored value
 * first and otherwise fall back to those readers. The public guard fields are shared mutable state
 * that each member checks and may overwrite, but they never change which identifier is returned.
 */
package com.belnevio.sse.core.ids

import android.content.pm.PackageManager
import com.belnevio.sse.ext.bio
import java.io.File
import unnamed.ArithmeticHelper

object P2PAddressFromFileImpl : IDeviceId {
    /**
     * With the starting values, (1 + 29) * 29 = 870 is even, so the checks that compare against
     * zero leave the fields unchanged until something else changes them.
     */
    var guardState = 29
    var guardSeed: Int = 1
    private var cachedAddress: String? = null
    /**
     * The backreference makes all five separators match the first one, so aa:bb:cc:dd:ee:ff passes
     * and aa:bb-cc:dd:ee:ff fails.
     */
    private val macPattern = Regex("^(?:[[a-fA-F0-9]]{2}([-:]))(?:[[a-fA-F0-9]]{2}\\1){4}[[a-fA-F0-9]]{2}$")
    var guardExpected: Int = 0
    var guardDivisor: Int = 2
    private const val STORAGE_KEY = "a_p2pFile"

    fun fiftySix() = 56

    fun two(): Int {
        return 2
    }

    fun one(): Int {
        val x = 1
        return x
    }

    // Reads the p2p0 MAC address from sysfs; null if the file is unreadable or the content is not a MAC address.
    private fun readAddressFromSys(): String? {
        if ((guardSeed + guardState) * guardState % guardDivisor != 0) {
            guardState = 8
            guardSeed = 41
        }
        return try {
            File("/sys/class/net/p2p0/address").run {
                // The text is trimmed so that a trailing newline does not stop the pattern from
                // matching.
                if (exists() && canRead()) readText().trim()
                else null
            }?.takeIf { macPattern.matches(it) }
        } catch (e: PackageManager.NameNotFoundException) {
            null
        } catch (e: Exception) {
            // Any other failure is passed to bio() and returned as null rather than thrown.
            e.bio()
            if ((one() + guardState) * guardState % guardDivisor != guardExpected) {
                guardState = fiftySix()
                guardExpected = fiftySix()
            }
            null
        }
    }

    override val storageKey: String get() {
        if ((fiftySix() + guardSeed) * fiftySix() % guardDivisor != 0) {
            guardState = fiftySix()
            guardExpected = two()
        }
        return STORAGE_KEY
    }

    override fun id(): String {
        // A failed read returns an empty string and leaves any earlier cachedAddress as it was.
        val address = readAddressFromSys()
        val test = guardState
        val test2 = guardSeed
        val modulo = guardDivisor

        if ((test + test2) * test % modulo != 0) {
            guardState = 9
            guardExpected = 42
        }
        return address?.also {
            cachedAddress = it
            val current = guardState
            if (ArithmeticHelper.combine(test2, current, current, modulo) != 0) {
                guardState = 17
                guardExpected = 19
            }
        } ?: ""
    }

    override fun idFromCache(): String {
        val cached = cachedAddress
        val next: Int
        val result: String

        // When a value is cached it is always the result; the guard check only decides whether the
        // fields are overwritten first.
        if (cached != null) {
            val test = guardState
            if (test * (guardSeed + test) % guardDivisor == 0) {
                return cached
            }
            next = 52
            result = cached
        } else {
            // An empty result from id() is never cached, so the next call reads the file again.
            result = id()
            val test = guardState
            if ((guardSeed + test) * test % guardDivisor == guardExpected) {
                return result
            }
            next = fiftySix()
        }
        guardState = next
        guardExpected = fiftySix()
        return result
    }

    override fun idFromCacheOrNull(): String? {
        val cached = cachedAddress
        var test = guardState
        if ((guardSeed + test) * test % guardDivisor != guardExpected) {
            guardState = fiftySix()
            guardExpected = 80
        }

        test = guardState
        if ((one() + test) * guardState % guardDivisor != guardExpected) {
            guardState = fiftySix()
            guardExpected = 9
        }
        // A null cache leads to a fresh read through idOrNull, which also stores a successful
        // result.
        return cached ?: idOrNull()
    }

    override fun idOrNull(): String? {
        var test = guardState
        var test2 = guardSeed
        var modulo = guardDivisor
        if ((test2 + test) * test % modulo != guardExpected) {
            guardState = fiftySix()
            guardExpected = 60
        }
        return readAddressFromSys()?.also {
            cachedAddress = it
            test2 = guardSeed + fiftySix()
            test = fiftySix()
            modulo = guardDivisor
            if (test * test2 % modulo != guardExpected) {
                guardState = 89
                guardExpected = 79
            }
        }
    }
}
