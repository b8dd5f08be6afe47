package com.belnevio.sse.datacollection.snapshots

import android.location.Location
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.GpsSnapshot.toGpsModel
import com.belnevio.sse.datacollection.snapshots.models.GpsModel
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.datacollection.sources.DataSources
import com.belnevio.sse.datacollection.sources.values.GpsValues

/** A fresh location fix, polled from the location service. */
internal object GpsPollingSnapshot : ISnapshot {
    override val snapshotType: Snapshots get() = Snapshots.GPS_POLLING

    override fun capture(): ModelListWrapper<GpsModel> = ModelListWrapper(
        listOfNotNull(MMECore.instance.dataSources[DataSources.GPS].getOrNull<Location>(GpsValues.GPS_POLLED)?.toGpsModel())
    )
}
