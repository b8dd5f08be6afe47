/*
 * Gates access to a named resource on a set of device policies and keeps a persisted log of the
 * outcome. handlePolicies builds a key from the file name and the policy values, then runs
 * checkPolicy once per distinct policy in parallel. Each check asks the platform utilities or the
 * core API about the device state. A failing check records "disallowed" through
 * updateWhiteBoxPolicyLog and throws, and a full pass records the caller's access status. The log
 * is one serialized list stored under a single key in the grey colorbox, rewritten whole on every
 * update.
 */
package com.belnevio.sse.utilities

import com.belnevio.InMobileException
import com.belnevio.MMEUtilities
import com.belnevio.WhiteboxPolicy
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.ext.toSha256Hex
import com.belnevio.sse.models.WhiteBoxPolicyLog
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Dispatchers
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.awaitAll

internal object WhiteBoxUtil {

    const val ACCESS_STATUS_ALLOWED = "allowed"
    const val ACCESS_STATUS_REMOVED = "removed"
    const val ACCESS_STATUS_UNREAD = "unread"

    suspend fun updateWhiteBoxPolicyLog(
        filename: String,
        accessStatus: String,
        policies: List<String>
    ) {
        // The generic list type is captured at runtime so the serializer can read and write
        // List<WhiteBoxPolicyLog> despite type erasure.
        val typeReference = object : TypeToken<List<WhiteBoxPolicyLog>>() {}.type

        val whiteBoxPolicyLog = WhiteBoxPolicyLog(
            filename = filename,
            accessStatus = accessStatus,
            policies = policies
        )

        val storage = MMECore.instance.storage
        val serializer = MMECore.instance.serializer
        val colorbox = ColorBoxes.COLORBOX_GREY
        // Every log entry lives in one list under this key, so each update is a read, modify and
        // write of the whole list.
        val key = "WHITE_BOX_POLICY"

        if (!storage.exists(colorbox, key)) {
            // The first write stores a one-element list holding only the new entry.
            storage.putString(colorbox, key, serializer.serialize(mutableListOf(whiteBoxPolicyLog), typeReference))
        } else {
            val logs = serializer.deserialize(
                storage.getString(colorbox, key)!!,
                typeReference
            ) as List<WhiteBoxPolicyLog>
            val mutableLogs = logs.toMutableList()
            var isUpdated = false
            // Iterating over logs while removing from mutableLogs avoids modifying the list being
            // iterated; every entry matching both filename and the exact ordered policy list is
            // handled, duplicates included.
            logs.forEach { logItem ->
                if (logItem.filename == filename && logItem.policies == policies) {
                    // mutableLogs holds the same objects as logs, so the status assignment also
                    // shows up in the list that gets saved; an entry already marked removed is
                    // dropped instead of updated.
                    if (logItem.accessStatus == ACCESS_STATUS_REMOVED) mutableLogs.remove(logItem) else logItem.accessStatus = accessStatus
                    isUpdated = true
                }
            }
            // A new entry is appended only when no existing one matched.
            if (!isUpdated) mutableLogs.add(whiteBoxPolicyLog)
            storage.putString(colorbox, key, serializer.serialize(mutableLogs, typeReference))
        }
    }

    @Throws(InMobileException::class)
    suspend fun checkPolicy(policy: WhiteboxPolicy?, filename: String, policies: List<String>) {
        // A null policy is a no-op, which lets null array entries pass through handlePolicies'
        // parallel checks.
        if (policy == null) return
        when (policy) {
            WhiteboxPolicy.GPS -> {
                if (!(MMEUtilities.isPermissionEnabled(
                        MMECore.instance.appContext,
                        "android.permission.ACCESS_FINE_LOCATION"
                    ) && MMEUtilities.isGPSEnabled(MMECore.instance.appContext))
                ) {
                    updateWhiteBoxPolicyLog(filename, "disallowed", policies)
                    throw InMobileException(
                        errorTitle = "GPS_DISABLED",
                        errorCode = "25264",
                        errorDescription = "GPS permission is disabled"
                    )
                }
            }
            WhiteboxPolicy.WIFI -> {
                if (!MMEUtilities.isWifiEnabled(MMECore.instance.appContext)) {
                    updateWhiteBoxPolicyLog(filename, "disallowed", policies)
                    throw InMobileException(
                        errorTitle = "WIFI_DISABLED",
                        errorCode = "25265",
                        errorDescription = "Wifi permission is disabled"
                    )
                }
            }
            WhiteboxPolicy.ROOT -> {
                // ROOT and ROOTCLOAK pass false here while ROOT_HIDDEN passes true; an API error
                // is rethrown before the result is read, and a null result passes the check.
                MMECore.instance.api.getRootDetectionState(false).also {
                    it.error?.let { error -> throw error }
                }.result?.also {rootLog ->
                    when (rootLog.rootStatus) {
                        "DEVICE_ROOTED", "DEVICE_ROOTED_WITH_CLOAK" -> {
                            updateWhiteBoxPolicyLog(filename, "disallowed", policies)
                            throw InMobileException(
                                errorTitle = "DEVICE_ROOTED",
                                errorCode = "25261",
                                errorDescription = "Device is rooted"
                            )
                        }
                    }
                }
            }
            WhiteboxPolicy.ROOT_HIDDEN -> {
                MMECore.instance.api.getRootDetectionState(true).also {
                    it.error?.let { error -> throw error }
                }.result?.also {
                    if (it.rootStatus == "DEVICE_ROOTED" || it.rootStatus == "DEVICE_ROOTED_WITH_CLOAK") {
                        updateWhiteBoxPolicyLog(filename, "disallowed", policies)
                        throw InMobileException(
                            errorTitle = "DEVICE_ROOTED",
                            errorCode = "25261",
                            errorDescription = "Device is rooted"
                        )
                    }
                }
            }
            WhiteboxPolicy.ROOTCLOAK -> {
                MMECore.instance.api.getRootDetectionState(false).also {
                    it.error?.let { error -> throw error }
                }.result?.also { rootLog ->
                    if (rootLog.rootStatus == "ROOT_CLOAKER_DETECTED" ||
                        rootLog.rootStatus == "DEVICE_ROOTED_WITH_CLOAK"
                    ) {
                        updateWhiteBoxPolicyLog(filename, "disallowed", policies)
                        throw InMobileException(
                            errorTitle = "ROOT_CLOAKER_DETECTED",
                            errorCode = "25262",
                            errorDescription = "Device root is cloaked"
                        )
                    }
                }
            }
            WhiteboxPolicy.MALWARE -> {
                MMECore.instance.api.getMalwareDetectionState().also {
                    it.error?.let { error -> throw error }
                }.result?.also {
                    if (it.malwareStatus == "MALWARE_FOUND") {
                        updateWhiteBoxPolicyLog(filename, "disallowed", policies)
                        throw InMobileException(
                            errorTitle = "MALWARE_FOUND",
                            errorCode = "25263",
                            errorDescription = "Malware found on the device"
                        )
                    }
                }
            }
        }
    }

    /**
     * Checks all distinct policies in parallel and returns the file name
     * suffixed with the SHA-256 hex of the concatenated policy values.
     */
    @Throws(InMobileException::class)
    suspend fun handlePolicies(
        filename: String,
        accessStatus: String,
        policies: Array<out WhiteboxPolicy?>?
    ): String {
        // A null or empty array returns the name unchanged with no checks and no log write.
        if (policies.isNullOrEmpty()) return filename

        val policiesList = mutableListOf<String>()
        var policiesString = ""

        policies.forEach {
            // A null entry contributes an empty string to both the list and the concatenation. For
            // example, values "a" and "b" give policiesString "ab" and key filename plus the
            // SHA-256 hex of "ab", so order matters.
            val value = it?.value ?: ""
            policiesString += value
            policiesList.add(value)
        }
        val key = "$filename${policiesString.toSha256Hex()}"

        // coroutineScope waits for every check; if one throws, the scope cancels the others and
        // rethrows, so neither the success log nor the key is produced. distinct() stops a
        // repeated policy from being checked twice, though policiesList keeps the repeats.
        coroutineScope {
            policies
                .distinct()
                .map { policy -> async(Dispatchers.Default) { checkPolicy(policy, filename, policiesList) } }.awaitAll()
        }.also {
            // Runs only after all checks succeed and records the caller's status against the full,
            // undeduplicated value list.
            if (policiesList.isNotEmpty()) updateWhiteBoxPolicyLog(filename, accessStatus, policiesList)
        }

        // The key is computed before the checks and is returned only if none of them throws.
        return key
    }
}
