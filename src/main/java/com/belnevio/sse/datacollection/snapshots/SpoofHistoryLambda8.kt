/*
 * Wraps one suspend lookup of the Resilient entry in the core's ids.
 */
package com.belnevio.sse.datacollection.snapshots

import com.belnevio.sse.core.IMMECore
import com.belnevio.sse.core.ids.IDs

/** Resilient ID from the cache. */
internal class SpoofHistoryLambda8(private val core: IMMECore) {
    /**
     * Calls idFromCache, unlike the idFromCacheOrNull used for Gsf, Drm and Android.
     */
    suspend fun invokeSuspend() = core.ids[IDs.Resilient].idFromCache()

}
