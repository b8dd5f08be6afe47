package com.belnevio.sse.datacollection

import com.belnevio.sse.datacollection.snapshots.Snapshots

/** Captures one kind of log. */
interface ISnapshot {
    val snapshotType: Snapshots

    fun capture(): IDataModel
}
