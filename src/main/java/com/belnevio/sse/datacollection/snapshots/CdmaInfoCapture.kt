/*
 * Returns the CDMA value held by SpoofHistorySnapshot, untyped and possibly null.
 */
package com.belnevio.sse.datacollection.snapshots

internal suspend fun cdmaInfoCapture(): Any? {
    return SpoofHistorySnapshot.cdmaInfo
}
