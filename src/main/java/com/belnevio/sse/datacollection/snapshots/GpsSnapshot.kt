package com.belnevio.sse.datacollection.snapshots

import android.location.Location
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.models.GpsModel
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.datacollection.sources.DataSources
import kotlinx.coroutines.runBlocking

/** The last known location, from GPS or else the network. */
internal object GpsSnapshot : ISnapshot {
    override val snapshotType: Snapshots get() = Snapshots.GPS

    override fun capture(): ModelListWrapper<GpsModel> {
        val source = MMECore.instance.dataSources[DataSources.GPS]
        val location = runBlocking { (locationGpsCapture(source) ?: locationWifiCapture(source)) as Location? }
        return ModelListWrapper(listOfNotNull(location?.toGpsModel()))
    }

    internal fun Location.toGpsModel() = GpsModel(
        latitude.toString(), longitude.toString(), provider, accuracy.toString(), altitude.toString(), speed.toString()
    )
}
