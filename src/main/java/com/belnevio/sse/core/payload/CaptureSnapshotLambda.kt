/*
 * Captures one snapshot and returns it paired with its type, then logs at level 3 how long the
 * capture took, for example "Log X took: 12ms".
 */
package com.belnevio.sse.core.payload

import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.Snapshots
import com.belnevio.sse.logging.Bio

/**
 * Function object that captures one snapshot payload.
 *
 * @param snapshot Snapshot to capture.
 */
internal class CaptureSnapshotLambda(private val snapshot: ISnapshot){

    suspend operator fun invoke(): Pair<Snapshots,*> {
        val startTime = System.currentTimeMillis()
        // The timing covers only the capture call, so the logged duration excludes the logging
        // itself.
        val result = Pair(snapshot.snapshotType, snapshot.capture())
        val endTime = System.currentTimeMillis()
        Bio.log(3, "BOBLog", "Log ${result.first.name} took: ${endTime - startTime}ms")
        return result
    }


}
