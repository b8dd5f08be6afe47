/*
 * Builds one root-status record from the root data source's deep-root result and returns it
 * wrapped in a one-element list. capture reads the deep-root value as a result object. On success
 * it copies the fields of the returned RootLog. On failure it passes the error to handleException,
 * which maps two known error messages to a "COMPROMISED" record filled with version values read
 * from the same source. A null error, any other message, or a null log yields a default RootModel.
 */
package com.belnevio.sse.datacollection.snapshots

import com.belnevio.InMobileException
import com.belnevio.RootLog
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.IDataSource
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.datacollection.snapshots.models.RootModel
import com.belnevio.sse.datacollection.sources.DataSources
import com.belnevio.sse.datacollection.sources.values.RootValues

object DeepRootSnapshot : ISnapshot {
    /**
     * Only messages "SIGFILE_CORRUPT" and "MISSING_ROOT_SIGNATURES" give a non-default model; SDK
     * and root versions are cast to non-null String, while the signature file version may be null.
     */
    private fun handleException(exception: InMobileException?, rootSource: IDataSource): RootModel {
        if (exception == null) return RootModel()

        return when (exception.message) {
            "SIGFILE_CORRUPT" ->
                RootModel(
                    "COMPROMISED",
                    "DECRYPTION_FAILURE",
                    rootSource.get(RootValues.SDK_VERSION) as String,
                    rootSource.get(RootValues.ROOT_VERSION) as String,
                    rootSource.getOrNull(RootValues.SIGFILE_VERSION) as String?
                )

            "MISSING_ROOT_SIGNATURES" ->
                RootModel(
                    "COMPROMISED",
                    "MISSING_SIGFILE",
                    rootSource.get(RootValues.SDK_VERSION) as String,
                    rootSource.get(RootValues.ROOT_VERSION) as String,
                    rootSource.getOrNull(RootValues.SIGFILE_VERSION) as String?
                )

            else -> RootModel()
        }
    }

    override fun capture(): ModelListWrapper<RootModel> {
        val rootSource = MMECore.instance.dataSources.get(DataSources.ROOT)

        val rootLogRes = rootSource.get(RootValues.DEEP_ROOT) as InMobileResult<*>
        val rootModel: RootModel = if (!rootLogRes.isSuccess) {
            handleException(rootLogRes.error, rootSource)
        } else {
            // A successful result holding null returns early with a default model instead of
            // reaching the shared return below.
            val rootLog = rootLogRes.result as RootLog? ?: return ModelListWrapper(listOf(RootModel()))
            RootModel(
                rootLog.rootStatus,
                rootLog.rootReasonCode,
                rootLog.sdkVersion,
                rootLog.rootVersion,
                rootLog.sigFileVersion,
                rootLog.rootList
            )
        }

        return ModelListWrapper(listOf(rootModel))
    }

    override val snapshotType: Snapshots get() {
        return Snapshots.ROOT_DEEP
    }
}
