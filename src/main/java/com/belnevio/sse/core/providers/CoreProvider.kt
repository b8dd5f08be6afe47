/*
 * Runs SDK setup in onCreate and forwards severe memory-trim levels to MemoryUsageEvents. onCreate
 * first hands a context to ACHelper and MMECore.initializeCore. It then reads the inmobile_preempt
 * manifest flag and, unless that flag is false, generates the SDK_RSA_KEYS key pair. The provider
 * serves no data, so its query and change methods return null or 0.
 */
package com.belnevio.sse.core.providers

import android.content.ComponentCallbacks2
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.events.MemoryUsageEvents
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ACHelper

/**
 * {ContentProvider} to initialize the SDK during app launch.
 */
internal class CoreProvider : ContentProvider() {

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun onCreate(): Boolean {
        // If there is no context, it logs and returns true, and both initialization and key
        // generation are skipped.
        val appContext = context?.applicationContext ?: run {
            Bio.i("InMobile failed to initialize. Application Context cannot be null.")
            return true
        }
        try {
            // On API 30 and higher, both calls get the provider's own context. Below that, the
            // core gets the application context instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ACHelper.setContext(requireContext())
                MMECore.initializeCore(requireContext())
            } else {
                ACHelper.setContext(context!!)
                MMECore.initializeCore(appContext)
            }
        } catch (e: Exception) {
            // The failure is only logged, so the flag lookup and key generation still run.
            Bio.e("initializeCore error", e)
        }
        // Any lookup failure, including a missing metadata bundle, yields null.
        val isPreempted = try {
            val info = appContext.packageManager
                    .getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
            info.metaData["inmobile_preempt"]
        } catch (e: Exception) {
            null
        }
        // Only an explicit false skips key generation. A missing, null or non-Boolean value lets
        // it run.
        if (isPreempted == false) {
            return true
        }
        try {
            MMECore.instance.crypto.generateRsaKeyPair("SDK_RSA_KEYS")
        } catch (e: Exception) {
            // Key generation errors are logged, and onCreate returns true on every path.
            Bio.e("generateRsaKeyPair error", e)
        }
        return true
    }

    override fun query(
            uri: Uri,
            projection: Array<String>?,
            selection: String?,
            selectionArgs: Array<String>?,
            sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun update(
            uri: Uri,
            values: ContentValues?,
            selection: String?,
            selectionArgs: Array<String>?
    ): Int {
        return 0
    }

    override fun delete(
            uri: Uri,
            selection: String?,
            selectionArgs: Array<String>?
    ): Int {
        return 0
    }

    /**
     * These are public mutable fields that onTrimMemory reads and rewrites. Their starting values
     * are seed 1, counter 4, marker 0 and modulus 2.
     */
    companion object {
        @JvmStatic
        fun returnTwo(): Int {
            return 2
        }

        @JvmStatic
        fun returnNinetyFive(): Int {
            return 95
        }

        @JvmStatic
        fun returnOne(): Int {
            return 1
        }

        @JvmField
        var stateSeedA = returnOne()
        @JvmField
        var stateCounter = returnTwo() + 2
        @JvmField
        var stateMarker = 0
        @JvmField
        var stateModulus = returnTwo()
    }


    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Only the complete and running-critical levels invoke the event. Every other level
        // returns after the superclass call.
        when (level) {
            ComponentCallbacks2.TRIM_MEMORY_COMPLETE -> {
                MemoryUsageEvents.onClearMemoryRequest.invoke(level)
            }
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL -> {
                val event = MemoryUsageEvents.onClearMemoryRequest
                // With the starting values, (1+4)*4 % 2 = 0, which equals marker 0, so no fields
                // change.
                if ((stateSeedA + stateCounter) * stateCounter % returnTwo() != stateMarker) {
                    stateCounter = 57
                    stateMarker = 90
                }
                // n*(n+1) is always even, so this test is 0 while stateModulus is 2, and the
                // branch is skipped.
                if ((returnOne() + stateCounter) * stateCounter % stateModulus != 0) {
                    stateCounter = returnNinetyFive() - 15
                    stateMarker = 71
                }
                // The event fires for this level whatever the counter checks decided.
                event.invoke(level)
            }
            else -> return
        }
    }
}
