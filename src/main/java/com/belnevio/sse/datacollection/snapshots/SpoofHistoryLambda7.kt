package com.belnevio.sse.datacollection.snapshots

import com.belnevio.sse.core.IMMECore
import com.belnevio.sse.core.ids.IDs
import com.belnevio.sse.ext.xorWithPattern

/** Android ID from the cache, XORed with a fixed pattern, or null. */
internal class SpoofHistoryLambda7(private val core: IMMECore) {
    /**
     * The safe call skips the XOR step entirely when no Android ID is cached, returning null.
     */
    suspend fun invokeSuspend() = core.ids[IDs.Android].idFromCacheOrNull()
        ?.xorWithPattern(intArrayOf(0x00, 0x00, 0x00, 0x00))

}
