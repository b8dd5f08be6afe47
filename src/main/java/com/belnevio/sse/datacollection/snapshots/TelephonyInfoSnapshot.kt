/*
 * Reads SIM and network operator details from the system TelephonyManager and returns them as at
 * most one TelephonyInfoModel in a ModelListWrapper. For a GSM phone with a ready SIM, the numeric
 * operator and country come from the SIM. For a CDMA phone, they come from system properties read
 * by reflection. getPhoneType and getSimState turn the integer codes into labels, and any escaping
 * exception is reported through bio and gives an empty wrapper.
 */
package com.belnevio.sse.datacollection.snapshots

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.datacollection.snapshots.models.TelephonyInfoModel
import com.belnevio.sse.ext.bio
import java.lang.reflect.Method

/**
 * Returns Telephony Manager values
 */
internal object TelephonyInfoSnapshot : ISnapshot {

    /**
     * Captures data describing a particular device known information set at a moment in time.
     * This method will return the information in it's most relevant state, however it should only
     * return one model.
     */
    @Suppress("DEPRECATION")
    @SuppressLint("PrivateApi", "MissingPermission")
    override fun capture(): ModelListWrapper<TelephonyInfoModel> {
        val appContext = MMECore.instance.appContext
        // A failure anywhere inside this block ends in an empty list rather than propagating to
        // the caller.
        return try {
            // If the service is missing or is not a TelephonyManager, the as? cast gives null, the
            // let block is skipped, and the result is empty.
            val telephonyManager = appContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            val model: TelephonyInfoModel? = telephonyManager?.let {
                // These stay null unless a branch below fills them, so other phone types, or a GSM
                // phone whose SIM is not ready, still give a model with only type, state and
                // network name.
                var mnc: String? = null
                var mcc: String? = null
                var networkCountryIso: String? = null

                if (telephonyManager.phoneType == TelephonyManager.PHONE_TYPE_GSM
                    && telephonyManager.simState == TelephonyManager.SIM_STATE_READY
                ) {
                    val operator = telephonyManager.simOperator
                    // At least four characters are needed so both parts are non-empty. For
                    // example, "12345" gives mnc "123" and mcc "45", while "123" leaves all three
                    // values null.
                    if (operator != null && operator.isNotEmpty() && operator.length > 3) {
                        mnc = operator.substring(0, 3)
                        networkCountryIso = telephonyManager.simCountryIso
                        mcc = operator.substring(3)
                    }
                } else if (telephonyManager.phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                    try {
                        // SystemProperties is not in the public SDK, so its static get(String) is
                        // found by reflection, and the receiver passed to invoke is ignored.
                        val systemPropertiesClass = Class.forName("android.os.SystemProperties")
                        val get: Method = systemPropertiesClass.getMethod("get", String::class.java)
                        val operator: String? = get.invoke(systemPropertiesClass, "ro.cdma.home.operator.numeric") as? String
                        // Unlike the GSM branch, the country ISO is kept even when the operator
                        // property is missing or too short.
                        networkCountryIso = get.invoke(systemPropertiesClass, "gsm.operator.iso-country") as? String
                        operator?.let {
                            if (it.length > 3) {
                                mnc = operator.substring(0, 3)
                                mcc = operator.substring(3)
                            }
                        }
                    } catch (e: Exception) {
                        // A reflection failure is logged but does not stop capture, and the model
                        // keeps whatever values were set before it.
                        e.bio()
                    }
                }

                // The first three operator characters, held in mnc, go to mobileCountryCode, and
                // the rest, held in mcc, go to mobileNetworkCode.
                TelephonyInfoModel(
                    mobileCountryCode = mnc,
                    isoCountryCode = networkCountryIso,
                    mobileNetworkCode = mcc,
                    phoneType = getPhoneType(telephonyManager.phoneType),
                    simState = getSimState(telephonyManager.simState),
                    networkName = telephonyManager.networkOperatorName
                )
            }
            // The list is empty only when the TelephonyManager could not be obtained.
            ModelListWrapper(model?.let { listOf(model) } ?: listOf())
        } catch (e: Exception) {
            e.bio()
            ModelListWrapper(listOf())
        }
    }

    /**
     * Returns the defined type for this snapshot to be referenced elsewhere
     */
    override val snapshotType: Snapshots get() = Snapshots.TELEPHONY_INFO

    /**
     * Try to guess the type of mobile phone the device is using.
     */
    private fun getPhoneType(phoneValue: Int): String {
        // Any other value, including PHONE_TYPE_NONE, becomes "Unknown".
        return when (phoneValue) {
            TelephonyManager.PHONE_TYPE_CDMA -> "CDMA"
            TelephonyManager.PHONE_TYPE_GSM -> "GSM"
            TelephonyManager.PHONE_TYPE_SIP -> "SIP"
            else -> "Unknown"
        }
    }

    /**
     * Get the current status of the SIM card.
     */
    private fun getSimState(simValue: Int): String {
        // States not listed here, such as not ready or permanently disabled, fall through to
        // "Unknown".
        return when (simValue) {
            TelephonyManager.SIM_STATE_ABSENT -> "Absent"
            TelephonyManager.SIM_STATE_NETWORK_LOCKED -> "Network Locked"
            TelephonyManager.SIM_STATE_PIN_REQUIRED -> "Pin Required"
            TelephonyManager.SIM_STATE_PUK_REQUIRED -> "Puk Required"
            TelephonyManager.SIM_STATE_READY -> "Ready"
            else -> "Unknown"
        }
    }
}
