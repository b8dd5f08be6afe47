package com.belnevio.sse.datacollection.sources

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.IDataSource
import com.belnevio.sse.datacollection.IDataSourceValues
import com.belnevio.sse.datacollection.IPreemptible
import com.belnevio.sse.datacollection.snapshots.models.AccelerometerModel
import com.belnevio.sse.datacollection.sources.values.AccelerometerValues
import kotlin.math.abs
import kotlin.math.sqrt

/** Listens to the accelerometer from start-up and keeps the last total acceleration. */
internal object AccelerometerSource : IDataSource, IPreemptible, SensorEventListener {

    @Volatile
    var appStopped = false

    @Volatile
    private var last: Float? = null

    override suspend fun preempt() {
        val sm = MMECore.instance.appContext.getSystemService(Context.SENSOR_SERVICE) as? SensorManager ?: return
        val sensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return
        sm.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = Triple(event.values[0], event.values[1], event.values[2])
        last = sqrt(x * x + y * y + z * z)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(dataSourceValue: IDataSourceValues): T = getOrNull<T>(dataSourceValue)!!

    @Suppress("UNCHECKED_CAST")
    override fun <T> getOrNull(dataSourceValue: IDataSourceValues): T? {
        if (dataSourceValue != AccelerometerValues.READINGS) return null
        val total = last ?: return null
        // At rest the total is gravity alone.
        return AccelerometerModel(total.toString(), (abs(total - SensorManager.GRAVITY_EARTH) > 0.5f).toString()) as T
    }
}
