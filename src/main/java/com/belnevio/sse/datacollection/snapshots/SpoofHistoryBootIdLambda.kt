package com.belnevio.sse.datacollection.snapshots

import com.belnevio.sse.ext.stripIsoControlChars

/** Boot ID with ISO control characters removed. */
internal class SpoofHistoryBootIdLambda {
    /**
     * Strips control characters such as line breaks from the shared SpoofHistorySnapshot.bootId
     * value.
     */
    suspend fun invokeSuspend() = SpoofHistorySnapshot.bootId.stripIsoControlChars()

}
