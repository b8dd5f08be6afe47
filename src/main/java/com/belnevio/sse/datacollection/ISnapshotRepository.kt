package com.belnevio.sse.datacollection

import com.belnevio.sse.datacollection.snapshots.Snapshots

interface ISnapshotRepository {
    fun get(snapshot: Snapshots): ISnapshot

    fun getAll(): List<ISnapshot>

    fun snapshotFromClientName(clientName: String): Snapshots?
}
