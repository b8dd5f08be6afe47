/*
 * Holds one battery reading as strings; only technology is nullable, defaults to null and carries
 * SerializeNull.
 */
package com.belnevio.sse.datacollection.snapshots.models

import com.belnevio.sse.datacollection.IDataModel
import com.belnevio.sse.serialization.annotations.SerializeNull

data class BatteryInfoModel(
    val health: String,
    val level: String,
    val plugged: String,
    val present: String,
    val scale: String,
    val status: String,
    @field:SerializeNull val technology: String? = null,
    val temperature: String,
    val voltage: String
) : IDataModel {

    /**
     * Returns this same instance, so code holding an IDataModel gets the concrete type without a
     * cast.
     */
    override fun cast(): BatteryInfoModel = this
}
