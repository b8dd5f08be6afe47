package com.belnevio.sse.datacollection.snapshots

import com.belnevio.sse.core.IMMECore
import com.belnevio.sse.core.ids.IDs

/** GSF ID from the cache, or null. */
internal class SpoofHistoryLambda5(private val core: IMMECore) {
    /**
     * Null when nothing is cached under IDs.Gsf, so callers must handle absence.
     */
    suspend fun invokeSuspend() = core.ids[IDs.Gsf].idFromCacheOrNull()

}
