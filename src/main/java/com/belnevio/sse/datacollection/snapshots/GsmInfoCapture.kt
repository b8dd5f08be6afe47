/*
 * Returns SpoofHistorySnapshot's GSM pair of optional strings, and the whole pair may itself be
 * null.
 */
package com.belnevio.sse.datacollection.snapshots

internal suspend fun gsmInfoCapture(): Pair<String?, String?>? {
    return SpoofHistorySnapshot.gsmInfo
}
