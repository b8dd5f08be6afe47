package com.belnevio.sse.datacollection.snapshots

import com.belnevio.sse.core.IMMECore
import com.belnevio.sse.core.ids.IDs

/** DRM ID from the cache, or null. */
internal class SpoofHistoryLambda6(private val core: IMMECore) {
    /**
     * Null when nothing is cached under IDs.Drm, so callers must handle absence.
     */
    suspend fun invokeSuspend() = core.ids[IDs.Drm].idFromCacheOrNull()

}
