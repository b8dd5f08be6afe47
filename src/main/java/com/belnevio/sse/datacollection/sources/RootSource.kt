package com.belnevio.sse.datacollection.sources

import com.belnevio.InMobileException
import com.belnevio.RootLog
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.datacollection.IDataSource
import com.belnevio.sse.datacollection.IDataSourceValues
import com.belnevio.sse.datacollection.sources.values.RootValues
import com.belnevio.sse.ext.bio
import com.belnevio.sse.utilities.RootDetection
import kotlinx.coroutines.runBlocking

/**
 * Serves root-detection data as an IDataSource keyed by RootValues; it holds no state of its own.
 */
internal object RootSource : IDataSource {

    /**
     * Blocks the calling thread with runBlocking until the suspending detection finishes; an
     * InMobileException becomes a failed result, while any other exception propagates.
     */
    private fun getRootLog(
            detectHiddenBinaries: Boolean
    ): InMobileResult<RootLog> {
        return try {
            InMobileResult(
                    true,
                    runBlocking { RootDetection.getRootDetectionLog(detectHiddenBinaries) }
            )
        } catch (exception: InMobileException) {
            exception.bio()
            InMobileResult(false, error = exception)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(dataSourceValue: IDataSourceValues): T {
        // Throws NullPointerException for every key where getOrNull yields null, so only ROOT and
        // DEEP_ROOT are usable here.
        return getOrNull(dataSourceValue)!!
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> getOrNull(dataSourceValue: IDataSourceValues): T? {
        // The unchecked cast means callers must request InMobileResult<RootLog> for ROOT and
        // DEEP_ROOT, which differ only in the detectHiddenBinaries flag.
        return (when (dataSourceValue) {
            RootValues.ROOT -> getRootLog(false)
            RootValues.DEEP_ROOT -> getRootLog(true)
            RootValues.SDK_VERSION -> null
            RootValues.ROOT_VERSION -> null
            RootValues.SIGFILE_VERSION -> {
                // The signature file version is queried, but no value is returned for it
                RootDetection.getSigFileVersion()
                null
            }
            else -> null
        }) as T?
    }
}
