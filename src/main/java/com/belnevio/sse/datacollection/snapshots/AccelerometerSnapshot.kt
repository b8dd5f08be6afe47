package com.belnevio.sse.datacollection.snapshots

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.snapshots.models.AccelerometerModel
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.datacollection.sources.DataSources
import com.belnevio.sse.datacollection.sources.values.AccelerometerValues
import com.belnevio.sse.datacollection.ISnapshot

internal object AccelerometerSnapshot : ISnapshot {
    override val snapshotType: Snapshots get() = Snapshots.ACCELEROMETER

    override fun capture(): ModelListWrapper<AccelerometerModel> = ModelListWrapper(
        listOfNotNull(MMECore.instance.dataSources[DataSources.ACCELEROMETER].getOrNull<AccelerometerModel>(AccelerometerValues.READINGS))
    )
}
