/*
 * Checks whether the device can authenticate with weak-class biometrics, using the app context
 * held by the MMECore singleton, and returns a result whose first argument is always true.
 */
package com.belnevio.sse.core.api

import androidx.biometric.BiometricManager
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.MMECore

internal object CheckBiometricAvailability {
    fun getFirstConstant(): Int = 85

    fun getSecondConstant(): Int = 2

    fun getZeroConstant(): Int = 0

    fun getOneConstant(): Int = 1

    suspend fun check(): InMobileResult<Boolean> {
        val biometricManager = BiometricManager.from(MMECore.instance.appContext)

        // Any status other than BIOMETRIC_SUCCESS, such as no hardware or nothing enrolled, gives
        // false rather than an error.
        return if (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) != BiometricManager.BIOMETRIC_SUCCESS) {
            InMobileResult(true, false)
        } else {
            InMobileResult(true, true)
        }
    }
}
