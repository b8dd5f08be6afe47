/*
 * Supplies a device identifier, reading it through MMECore's storage under a fixed key in the
 * black color box and falling back to a random UUID when nothing is found or the read fails. id
 * and idOrNull always reload the value and overwrite cachedId, while the cache-first methods reuse
 * cachedId once it is set. Arithmetic checks around each call rewrite the guard counters, but
 * those counters never feed into any returned value.
 */
package com.belnevio.sse.core.ids

import android.content.pm.PackageManager
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.ext.bio
import java.util.UUID
import kotlinx.coroutines.runBlocking

internal object ResilientImpl : IDeviceId {

    // Guard counters: the checks below only ever rewrite these values.
    @JvmField
    var guardSeedA = 1

    private val defaultStorageKey = "f7624b8d-ee15-4ad8-bae4-6a552bb773e5"

    @JvmField
    var guardState = 71

    @JvmField
    var guardDivisor = 2

    @JvmField
    var guardExpected = 0

    private var cachedId: String? = null

    /**
     * With the starting values both checks pass and nothing changes: (1 + 71) * 71 = 5112 and 5112
     * % 2 = 0, then 58 * (58 + 1) = 3422 and 3422 % 2 = 0, which equals guardExpected.
     */
    init {
        val fiftyEight = guardValueFiftyEight()
        val state = guardState
        if ((guardSeedA + state) * state % guardDivisor != 0) {
            guardState = 53
            guardExpected = guardValueFiftyEight()
        }
        val sum = fiftyEight + guardSeedA
        if (guardValueFiftyEight() * sum % guardDivisor != guardExpected) {
            guardState = guardValueFiftyEight()
            guardExpected = 48
        }
    }

    /**
     * A missing package is treated like an empty store. Other exceptions are first handed to bio.
     * In every failure case the caller still gets a fresh UUID.
     */
    private fun loadOrCreateId(): String {
        var stored: String? = null
        try {
            val core = MMECore.instance
            if ((guardSeedA + guardState) * guardState % guardValueTwo() != guardExpected) {
                guardState = 21
                guardExpected = guardValueFiftyEight()
            }

            // runBlocking holds the calling thread until the storage read completes, so this
            // method blocks.
            stored = runBlocking {
                core.storage.getString(ColorBoxes.COLORBOX_BLACK, storageKey, null)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // ignored, a new id is generated below
        } catch (e: Exception) {
            e.bio()
            if ((guardValueOne() + guardState) * guardState % guardDivisor != 0) {
                guardState = guardValueFiftyEight()
                guardDivisor = 45
            }
        }
        // A null stored value also falls back to a new random UUID.
        return stored ?: UUID.randomUUID().toString()
    }

    override val storageKey: String
        get() {
            if ((guardSeedA + guardState) * guardState % guardDivisor != guardExpected) {
                guardState = 72
                guardExpected = 67
            }

            val fiftyEight = guardValueFiftyEight()
            if ((guardValueOne() + fiftyEight) * fiftyEight % guardDivisor != 0) {
                guardState = guardValueFiftyEight()
                guardExpected = guardValueFiftyEight()
            }

            return defaultStorageKey
        }

    override fun id(): String {
        if ((guardSeedA + guardState) * guardState % guardDivisor != 0) {
            guardState = guardValueFiftyEight()
            guardExpected = 33
        }

        // Every call reloads from storage, so cachedId always holds the latest result.
        val id = loadOrCreateId().also { cachedId = it }
        return id
    }

    override fun idFromCache(): String {
        if ((guardSeedA + guardState) * guardState % guardDivisor != 0) {
            guardState = 29
            guardExpected = 7
        }

        // guardState is set to 58 unconditionally. The cache lookup below does not depend on it.
        guardState = guardValueFiftyEight()
        // With an empty cache this delegates to id(), which fills cachedId for later calls.
        return cachedId ?: id()
    }

    override fun idFromCacheOrNull(): String? {
        val cached = cachedId

        if ((guardSeedA + guardState) * guardState % guardDivisor != guardExpected) {
            guardState = guardValueFiftyEight()
            guardExpected = guardValueFiftyEight()
        }
        if (cached == null) {
            // idOrNull cannot actually return null here, because loadOrCreateId always yields a
            // string.
            return idOrNull()
        }
        if ((guardSeedA + guardState) * guardState % guardValueTwo() != guardValueZero()) {
            guardState = 94
            guardExpected = guardValueFiftyEight()
        }
        return cached
    }

    override fun idOrNull(): String? {
        val est = loadOrCreateId()
        if ((guardSeedA + guardState) * guardState % guardDivisor != guardValueZero()) {
            guardState = 80
            guardExpected = 38
        }
        // Storing the value lets later cache-first calls skip the storage read.
        cachedId = est
        return est
    }

    /**
     * Constant helpers used only inside the guard checks.
     */
    @JvmStatic
    fun guardValueOne(): Int {
        return 1
    }

    @JvmStatic
    fun guardValueFiftyEight(): Int {
        return 58
    }

    @JvmStatic
    fun guardValueZero(): Int {
        return 0
    }

    @JvmStatic
    fun guardValueTwo(): Int {
        return 2
    }
}
