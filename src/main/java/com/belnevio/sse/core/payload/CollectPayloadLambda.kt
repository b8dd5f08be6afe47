/*
 * Filters the repository's snapshots to the requested types, captures each one concurrently in the
 * caller's coroutine scope, and keys every result by its type's payload key in a successful
 * result. Only the log call and result construction sit inside the try, so a failing capture or
 * cast propagates to the caller.
 */
package com.belnevio.sse.core.payload

import com.belnevio.sse.InMobileResult
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.SnapshotRepository
import com.belnevio.sse.datacollection.snapshots.Snapshots
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Function object that collects selected snapshot data for the collection payload.
 *
 * @param list Snapshot types to include.
 */
internal class CollectPayloadLambda(private val list: List<Snapshots>) {

    suspend operator fun CoroutineScope.invoke(): InMobileResult<Map<String, ModelListWrapper<*>>> {
        val startTime = System.currentTimeMillis()
        val snapshots: List<ISnapshot> = SnapshotRepository.getAll().filter { it.snapshotType in list }
        // Each async child runs in the receiver scope, so awaitAll fails once any capture throws.
        val deferred = snapshots.map { async { CaptureSnapshotLambda(it).invoke() } }
        val snapshotResults = deferred.awaitAll()
        val result = snapshotResults.map {
            // If two types share a payload key, toMap keeps the later entry.
            it.first.payloadKey to it.second as ModelListWrapper<*>
        }.toMap()

        return try {
            Bio.log(3, "BOBLog", "Log collection took: ${System.currentTimeMillis() - startTime}ms")
            InMobileResult(true, result)
        }catch (ex: Exception){
            ex.bio()
            InMobileResult.errorResult("ERROR_GENERATING_OBJECT", "25293", "Failed to generate collection payload")
        }

    }

}
