/*
 * Builds a one-element list holding the device root-status model, read from the ROOT data source
 * of the shared core instance. A successful lookup is converted through FlavorHelper. A failed one
 * goes to handleException, which recognises two error messages and otherwise yields a default
 * RootModel.
 */
package com.belnevio.sse.datacollection.snapshots

import com.belnevio.FlavorHelper
import com.belnevio.InMobileException
import com.belnevio.RootLog
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.IDataModel
import com.belnevio.sse.datacollection.IDataSource
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.datacollection.snapshots.models.RootModel
import com.belnevio.sse.datacollection.sources.DataSources
import com.belnevio.sse.datacollection.sources.values.RootValues

/**
 * Root status of the host device.
 */
internal object RootSnapshot : ISnapshot {

    override fun capture(): IDataModel {
        return captureModels()
    }

    fun captureModels(): ModelListWrapper<RootModel> {
        val source = MMECore.instance.dataSources[DataSources.ROOT]
        // The ROOT entry must be an InMobileResult; any other type makes this unchecked cast
        // throw.
        val supplier = source[RootValues.ROOT] as InMobileResult<*>
        val rootModel = when {
            supplier.isSuccess -> {
                // A success whose result is null still yields an empty RootModel instead of
                // failing.
                val item = supplier.result as RootLog?
                item?.let {
                    FlavorHelper.getRootModel(it)
                } ?: RootModel()
            }
            else -> handleException(supplier.error, source)
        }

        return ModelListWrapper(listOf(rootModel))
    }

    /**
     * Only the two exact message strings below produce a COMPROMISED model, with version fields
     * read back from the same source. A null exception or any other message gives the default
     * RootModel. SDK and root versions are cast as required Strings, while the signature-file
     * version may be absent and then becomes null.
     */
    private fun handleException(exception: InMobileException?, rootSource: IDataSource): RootModel {
        return when (exception?.message) {
            "SIGFILE_CORRUPT" -> RootModel(
                rootStatus = "COMPROMISED",
                rootReasonCode = "DECRYPTION_FAILURE",
                sdkVersion = rootSource[RootValues.SDK_VERSION] as String,
                rootVersion = rootSource[RootValues.ROOT_VERSION] as String,
                sigFileVersion = rootSource.getOrNull(RootValues.SIGFILE_VERSION) as String?
            )
            "MISSING_ROOT_SIGNATURES" -> RootModel(
                rootStatus = "COMPROMISED",
                rootReasonCode = "MISSING_SIGFILE",
                sdkVersion = rootSource[RootValues.SDK_VERSION] as String,
                rootVersion = rootSource[RootValues.ROOT_VERSION] as String,
                sigFileVersion = rootSource.getOrNull(RootValues.SIGFILE_VERSION) as String?
            )
            else -> RootModel()
        }
    }

    override val snapshotType: Snapshots get() {
        return Snapshots.ROOT
    }
}
