/*
 * Runs the core authenticate call, records API stats and returns its Boolean on success; any other
 * outcome throws the result's error tagged with code 6022.
 */
package com.belnevio

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

/**
 * Authenticates through the biometric prompt and returns the result.
 * On failure the error is thrown with code 6022 prepended.
 */
internal suspend fun authenticateCoroutine(
    activity: FragmentActivity,
    info: BiometricPrompt.PromptInfo,
    callback: DeviceAccessBiometricsCallback
): Boolean {
    val result = MMECore.instance.mme.authenticate(activity, info, callback)
    // A successful result with a null value still falls through to the error path.
    if (result.isSuccess && result.result != null) {
        Bio.trace() // success
        val authenticated = result.result as Boolean
        // A stats failure is only logged and never changes the returned value.
        try {
            ApiStats.store("MME:authenticate:", "MME:authenticate:")
        } catch (e: Exception) {
            e.bio()
        }
        return authenticated
    }
    Bio.trace()
    val error = result.error
    error?.prependCode("6022")
    // If the result carries no error, the non-null assertion throws NullPointerException instead.
    throw error!!
}
