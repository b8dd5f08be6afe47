package com.belnevio.sse.datacollection.snapshots.finance

import com.belnevio.sse.datacollection.IDataModel
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.Snapshots
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper

object ManifestSeveritySnapshot : ISnapshot {

    override fun capture(): IDataModel {
        return captureList()
    }

    /**
     * Always returns an empty wrapper, so capture() reports this snapshot type with no entries.
     */
    fun captureList(): ModelListWrapper<Any> {
        return ModelListWrapper()
    }

    override val snapshotType: Snapshots get() {
        return Snapshots.MANIFEST_SEVERITY
    }
}
