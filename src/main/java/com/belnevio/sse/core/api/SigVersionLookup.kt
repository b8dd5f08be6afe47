/*
 * Maps a fixed key to the version string of a signature file or log config. The four remote and
 * log-config keys read plain-text values from core storage, MW_SIG reads the malware data source,
 * and ROOT_SIG reads the root detection state. Any other key, including a differently cased one,
 * yields a MISSING_SIGFILE error with code 1241.
 */
package com.belnevio.sse.core.api

import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.sources.DataSources
import com.belnevio.sse.datacollection.sources.values.MalwareValues
import com.belnevio.sse.utilities.RootDetection

internal class SigVersionLookup(private val key: String) {
    suspend operator fun invoke(): InMobileResult<*> {
        // The storage-backed keys cast with as String, so a null or non-String stored value throws
        // here instead of returning an error result; MW_SIG is read as nullable and can succeed
        // with a null result.
        return when (key) {
            "REMOTE_MW_SIG" -> InMobileResult(
                isSuccess = true,
                result = MMECore.instance.storage.getPlainText("remoteMwSigVersion") as String
            )
            "REMOTE_ROOT_SIG" -> InMobileResult(
                isSuccess = true,
                result = MMECore.instance.storage.getPlainText("remoteRootSigVersion") as String
            )
            "LOG_CONFIG" -> InMobileResult(
                isSuccess = true,
                result = MMECore.instance.storage.getPlainText("logConfigListVersion") as String
            )
            "REMOTE_LOG_CONFIG" -> InMobileResult(
                isSuccess = true,
                result = MMECore.instance.storage.getPlainText("remoteLogConfigVersion") as String
            )
            "MW_SIG" -> InMobileResult(
                isSuccess = true,
                result = MMECore.instance.dataSources.get(DataSources.MALWARE)
                    .get<String?>(MalwareValues.SIGFILE_VERSION)
            )
            "ROOT_SIG" -> InMobileResult(
                isSuccess = true,
                result = RootDetection.sigFileVersion
            )
            else -> InMobileResult.errorResult<String>(
                "MISSING_SIGFILE",
                "1241",
                "Could not find a valid sigfile"
            )
        }
    }
}
