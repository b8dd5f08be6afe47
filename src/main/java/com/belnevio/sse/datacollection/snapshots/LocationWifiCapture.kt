/*
 * Reads the LAST_KNOWN_NETWORK key, not a Wi-Fi key, from the given GPS data source through
 * getOrNull.
 */
package com.belnevio.sse.datacollection.snapshots

import com.belnevio.sse.datacollection.IDataSource
import com.belnevio.sse.datacollection.sources.values.GpsValues

internal suspend fun locationWifiCapture(gpsSource: IDataSource): Any? {
    return gpsSource.getOrNull(GpsValues.LAST_KNOWN_NETWORK)
}
