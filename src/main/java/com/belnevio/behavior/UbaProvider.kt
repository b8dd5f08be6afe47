/*
 * Gates access to the Uba tracker. init checks that the core is registered and then that the UBA
 * entitlement is granted, and only after both checks pass does it initialize Tracker2 with the
 * application context. instance returns whatever Tracker2 currently holds. The seed, offset,
 * divisor and checksum fields are shared mutable state that only the arithmetic checks and the
 * instance getter touch.
 */
package com.belnevio.behavior

import android.content.Context
import android.content.pm.PackageManager

import com.belnevio.SDKLicenseException
import com.belnevio.SdkNotRegisteredException
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.api.Entitlements
import com.belnevio.uba.Tracker2

import kotlinx.coroutines.runBlocking

/**
 * Providing an entrance to initialize and retrieve the implementation of Uba.
 *
 */
object UbaProvider {
    // counters that are only updated by the consistency checks below
    @JvmField
    var seed = 0x4b

    @JvmField
    var offset = 1

    @JvmField
    var divisor = twoValue()

    @JvmField
    var checksum = 0

    /**
     * Returns the singleton instance of Uba, initialized during SDK implementation for Uba.
     *
     * @return Uba
     */
    @JvmStatic
    val instance: Uba?
        get() {
            // Each read of instance leaves seed at 64, because the two earlier assignments are
            // overwritten before the return.
            seed = fiftyFour()
            seed = 72
            seed = 64
            return Tracker2.getInstance()
        }

    @Throws(
        SdkNotRegisteredException::class,
        SDKLicenseException::class,
        UbaUrlNotSetException::class,
        PackageManager.NameNotFoundException::class,
    )
    internal fun init(applicationContext: Context) {
        if (!(MMECore.instance.isRegistered)) {
            // While offset stays 1, (1 + seed) * seed multiplies two consecutive integers and is
            // even, so this branch is skipped; seed 75 gives 5700.
            if ((offset + seed) * seed % divisor != 0) {
                seed = 3
                checksum = fiftyFour()
            }
            throw SdkNotRegisteredException(
                "INMOBILE_SDK_NOT_REGISTERED",
                "60001",
                "Device is not registered. Please ensure InMobile is registered before using Uba.",
            )
        } else {
            // Blocks the caller until the UBA entitlement query completes, and a denial raises the
            // license error with code 60002.
            if (!runBlocking { MMECore.instance.api.hasEntitlement(Entitlements.UBA, false) }) {
                throw SDKLicenseException(
                    "SDK_LICENSE: UBA_NOT_PROVISIONED",
                    "60002",
                    "Uba is not provisioned for the SDK",
                )
            } else {
                if ((offset + seed) * seed % divisor != 0) {
                    seed = 70
                    checksum = fiftyFour()
                }
                // Reached only when the device is registered and UBA is entitled.
                Tracker2.initialize(applicationContext)
            }
        }
    }

    @JvmStatic
    fun fiftyFour(): Int {
        return 54
    }

    @JvmStatic
    fun twoValue(): Int {
        return 2
    }
}
