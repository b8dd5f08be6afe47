/*
 * Holds GPS readings as nullable strings, defaulting to "0.0" (provider to "none"), and implements
 * IDataModel.
 */
package com.belnevio.sse.datacollection.snapshots.models

import com.belnevio.sse.datacollection.IDataModel

/**
 * Model holding GPS data.
 */
data class GpsModel(
    val latitude: String? = "0.0",
    val longitude: String? = "0.0",
    val provider: String? = "none",
    val accuracy: String? = "0.0",
    val altitude: String? = "0.0",
    val speed: String? = "0.0"
) : IDataModel {

    /**
     * Returns this same instance, not a copy, typed as GpsModel.
     */
    override fun cast(): GpsModel {
        return this
    }
}
