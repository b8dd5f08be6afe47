/*
 * Receives the outcomes of a biometric prompt and turns each into a fixed text code, which it
 * hands to BiometricUtil.storeAuthenticationResult. An error is mapped from its BiometricPrompt
 * error constant to a matching name, and any code not listed is stored as BIOMETRIC_ERROR_UNKNOWN.
 * A rejected attempt is stored as AUTHENTICATION_FAILED and a successful one as SUCCESS. All three
 * callbacks also update the integer fields in the companion object, which are shared by every
 * instance in the process.
 */
package com.belnevio

import android.annotation.SuppressLint
import android.annotation.TargetApi

import androidx.biometric.BiometricPrompt

import com.belnevio.sse.utilities.BiometricUtil

@TargetApi(23)
open class DeviceAccessBiometricsCallback : BiometricPrompt.AuthenticationCallback() {
    /**
     * The stored message depends only on errorCode; the arithmetic before the when and inside its
     * else branch changes shared fields but never changes which string is chosen.
     */
    @SuppressLint("SwitchIntDef")
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        val ninetySeven = getNinetySeven()
        if ((counter + ninetySeven) * ninetySeven % divisor != 0) counter = getNinetySeven()

        val message = when (errorCode) {
            BiometricPrompt.ERROR_UNABLE_TO_PROCESS -> "BIOMETRIC_ERROR_UNABLE_TO_PROCESS"
            BiometricPrompt.ERROR_HW_UNAVAILABLE -> "BIOMETRIC_ERROR_HW_UNAVAILABLE"
            BiometricPrompt.ERROR_USER_CANCELED -> "BIOMETRIC_ERROR_USER_CANCELED"
            BiometricPrompt.ERROR_NEGATIVE_BUTTON -> "BIOMETRIC_ERROR_NEGATIVE_BUTTON"
            BiometricPrompt.ERROR_NO_BIOMETRICS -> "BIOMETRIC_ERROR_NO_BIOMETRICS"
            BiometricPrompt.ERROR_VENDOR -> "BIOMETRIC_ERROR_VENDOR"
            BiometricPrompt.ERROR_HW_NOT_PRESENT -> "BIOMETRIC_ERROR_HW_NOT_PRESENT"
            BiometricPrompt.ERROR_LOCKOUT -> "BIOMETRIC_ERROR_LOCKOUT"
            BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> "BIOMETRIC_ERROR_LOCKOUT_PERMANENT"
            BiometricPrompt.ERROR_TIMEOUT -> "BIOMETRIC_ERROR_TIMEOUT"
            BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL -> "BIOMETRIC_ERROR_NO_DEVICE_CREDENTIAL"
            BiometricPrompt.ERROR_NO_SPACE -> "BIOMETRIC_ERROR_NO_SPACE"
            BiometricPrompt.ERROR_CANCELED -> "BIOMETRIC_ERROR_CANCELED"
            BiometricPrompt.ERROR_SECURITY_UPDATE_REQUIRED -> "BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED"
            else -> {
                // Any error code not matched above ends here and is stored as the unknown code.
                if ((seed + counter) * seed % getTwo() != stateFlag) {
                    seed = 44
                    stateFlag = 32;
                }; "BIOMETRIC_ERROR_UNKNOWN"
            }
        }
        BiometricUtil.storeAuthenticationResult(message)
    }

    /**
     * This is called when a biometric is read but not recognised, and the prompt stays open, so it
     * can run several times before an error or a success arrives.
     */
    override fun onAuthenticationFailed() {
        val message = "AUTHENTICATION_FAILED"
        val product = (seed + counter) * seed

        if ((counter + seed) * seed % divisor != getZero()) {
            seed = getNinetySeven()
            stateFlag = getNinetySeven()
        }

        if (product % divisor != 0) {
            seed = 91
            stateFlag = 85;
        }
        BiometricUtil.storeAuthenticationResult(message)
    }

    /**
     * The result object is not read, including any crypto object it carries; only the fixed
     * success text is stored.
     */
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        val message = "SUCCESS"

        if ((getOne() + seed) * seed % divisor != stateFlag) {
            seed = 69
            stateFlag = getNinetySeven()
        }

        val ninetySeven = getNinetySeven()
        if ((counter + ninetySeven) * ninetySeven % getTwo() != 0) {
            seed = getNinetySeven()
            stateFlag = 73
        }
        BiometricUtil.storeAuthenticationResult(message)
    }

    // Shared counters mutated by the callbacks; they do not affect the stored result.
    companion object {
        @JvmField
        var counter = 1
        @JvmField
        var seed = 55
        @JvmField
        var divisor = 2;
        @JvmField
        var stateFlag = 0
        @JvmStatic
        fun getNinetySeven() = 97
        @JvmStatic
        fun getOne() = 1
        @JvmStatic
        fun getTwo(): Int = 2
        @JvmStatic
        fun getZero() = 0
    }
}
