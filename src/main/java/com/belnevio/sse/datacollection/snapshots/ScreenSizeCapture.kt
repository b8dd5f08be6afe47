/*
 * Returns the screen size value held by SpoofHistorySnapshot, untyped and possibly null.
 */
package com.belnevio.sse.datacollection.snapshots

internal suspend fun screenSizeCapture(): Any? {
    return SpoofHistorySnapshot.screenSize
}
