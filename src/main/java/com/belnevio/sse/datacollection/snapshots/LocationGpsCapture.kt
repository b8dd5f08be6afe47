/*
 * Reads the LAST_KNOWN_GPS key from the caller's data source through getOrNull and returns it
 * untyped.
 */
package com.belnevio.sse.datacollection.snapshots

import com.belnevio.sse.datacollection.IDataSource
import com.belnevio.sse.datacollection.sources.values.GpsValues

internal suspend fun locationGpsCapture(gpsSource: IDataSource): Any? {
    return gpsSource.getOrNull(GpsValues.LAST_KNOWN_GPS)
}
