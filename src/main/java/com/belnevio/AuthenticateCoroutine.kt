/*
 * Runs biometric authentication through the core controller and turns its result into a plain
 * Boolean. Any failure is rethrown as the controller's own error, with a code prefixed.
 */
package com.belnevio

import android.app.Application
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

internal suspend fun AuthenticateCoroutine(application: Application, activity: FragmentActivity?, info: BiometricPrompt.PromptInfo, deviceAccessCallback: DeviceAccessBiometricsCallback?): Boolean {
    ApiStats.store("a_apiStatsMMEControllerauthenticate", "MMEController:authenticate:")
    // Both activity and deviceAccessCallback are force-unwrapped, so a null for either throws
    // before authentication starts.
    val result = MMECore.instance.mmeController.authenticate(application, activity!!, info, deviceAccessCallback!!)
    // Success needs both the success flag and a non-null result; anything else goes to the error
    // branch.
    if (result.isSuccess && result.result != null) {
        Bio.trace()
        return result.result as Boolean
    } else {
        Bio.trace()
        val error = result.error
        // Prefixes 7018 to the error's code; the throw below needs a non-null error.
        error?.prependCode("7018")
        throw error!!
    }
}
