package com.belnevio.sse.datacollection.snapshots

import android.os.Build
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.datacollection.IDataModel
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.models.DeviceAccessModel
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.models.BiometricResult
import com.belnevio.sse.utilities.BiometricUtil
import kotlinx.coroutines.runBlocking

object DeviceAccessSnapshot: ISnapshot {
    override val snapshotType: Snapshots get() {
        return Snapshots.DEVICE_ACCESS
    }

    /**
     * Captures the stored list of biometric results, each paired with
     * whether the fingerprint set has changed.
     */
    override fun capture(): IDataModel {
        val core = MMECore.instance
        // capture is not suspending, so runBlocking holds the calling thread until the read
        // finishes.
        val fpJson = runBlocking {
            core.storage.getString(ColorBoxes.COLORBOX_GREY, "a_fpResult")
        }
        val fpResults = fpJson?.let {
            core.serializer.deserialize(it, Array<BiometricResult>::class.java).toList()
        }
        // The fingerprint check runs only when stored results exist, so with no results there is
        // no version check and nothing is written to storage.
        val fpSetChanged = fpResults?.let { checkFpSetChanged() }
        // Every model carries the same changed flag, and it is null on API 28 and up. With no
        // stored results the wrapper holds an empty list rather than null.
        return ModelListWrapper(
            fpResults?.map { DeviceAccessModel(it.result, it.date, fpSetChanged?.toString()) }
                ?: emptyList()
        )
    }

    /**
     * Checks whether the device's fingerprint set differs from the one last stored,
     * and stores the current set when it does.
     * @return null if api 28 or higher.
     * Otherwise should return a boolean value.
     */
    private fun checkFpSetChanged(): Boolean? {
        if (Build.VERSION.SDK_INT >= 28) return null
        val core = MMECore.instance
        val currentFingerprints = BiometricUtil.getDeviceAccessStatus()
        val storedFingerprints = runBlocking {
            core.storage.getString(ColorBoxes.COLORBOX_GREY, "a_fingerprintList")
        } ?: run {
            // No stored fingerprint set, so the current set becomes the stored one
            runBlocking {
                core.storage.putString(ColorBoxes.COLORBOX_GREY, "a_fingerprintList", currentFingerprints)
            }
            return true
        }

        // An empty current set counts as unchanged and leaves the stored set as it is.
        if (currentFingerprints.isNotEmpty()) {
            return if (currentFingerprints != storedFingerprints) {
                runBlocking {
                    core.storage.putString(
                        ColorBoxes.COLORBOX_GREY,
                        "a_fingerprintList",
                        currentFingerprints // Update the stored set if changed
                    )
                }
                true // Fingerprint set has changed
            } else {
                false // Fingerprint set has not changed
            }

        } else {
            // currentFingerprints is empty
            return false
        }
    }
}
