/*
 * Returns SpoofHistorySnapshot's camera count as a non-null Int, with no checks of its own.
 */
package com.belnevio.sse.datacollection.snapshots

internal suspend fun numOfCamerasCapture(): Int {
    return SpoofHistorySnapshot.numberOfCameras
}
