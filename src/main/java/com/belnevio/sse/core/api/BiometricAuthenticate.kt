/*
 * Checks whether the device can show a weak-biometric prompt and, if it can, shows one on the
 * given activity, reporting the outcome as an InMobileResult. The checks run in a fixed order:
 * missing or unavailable hardware, then an insecure or absent lock screen, then no enrolled
 * biometrics. Each failed check throws an InMobileException that is caught into a failed result. A
 * success result only means the prompt was started; the user's real authentication outcome arrives
 * later through the callback.
 */
package com.belnevio.sse.core.api

import android.app.KeyguardManager
import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.belnevio.DeviceAccessBiometricsCallback
import com.belnevio.InMobileException
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.MMECore
import java.util.concurrent.Executors

internal class BiometricAuthenticate(
    private val activity: FragmentActivity,
    private val callback: DeviceAccessBiometricsCallback,
    private val info: BiometricPrompt.PromptInfo
) {
    suspend operator fun invoke(): InMobileResult<*> {
        return try {
            // The prompt is built before any check runs, and its callback methods run on a new
            // single-thread executor rather than the main thread.
            val biometricPrompt =
                BiometricPrompt(activity, Executors.newSingleThreadExecutor(), callback)
            val biometricManager = BiometricManager.from(MMECore.instance.appContext)
            val canAuthenticate = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
            // Hardware is checked first, so a device without hardware reports 1469 even if it has
            // no lock screen; a null KeyguardManager counts as an insecure lock screen.
            if (canAuthenticate == BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE || canAuthenticate == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE) {
                throw InMobileException(
                    errorTitle = "HW_UNAVAILABLE_OR_UNSUPPORTED_DEVICE",
                    errorCode = "1469",
                    errorDescription = "Biometric hardware is not available"
                )
            } else if ((MMECore.instance.appContext.getSystemService(Context.KEYGUARD_SERVICE)
                        as KeyguardManager?)?.isKeyguardSecure != true
            ) {
                throw InMobileException(
                    errorTitle = "LOCK_SCREEN_SECURITY_NOT_ENABLED",
                    errorCode = "1470",
                    errorDescription = "Lock screen is not enabled"
                )
            } else if (canAuthenticate == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
                throw InMobileException(
                    errorTitle = "NO_ENROLLED_BIOMETRIC",
                    errorCode = "1471",
                    errorDescription = "There is no enrolled supported biometrics on the device"
                )
            }
            // Any other canAuthenticate status, including success, is not treated as an error and
            // still reaches the prompt.
            biometricPrompt.authenticate(info)
            InMobileResult(
                isSuccess = true,
                result = true
            )
        } catch (e: InMobileException) {
            // Only InMobileException becomes a failed result; other exceptions from building or
            // showing the prompt propagate to the caller.
            InMobileResult(
                result = false,
                error = e
            )
        }
    }
}
