/*
 * Holds an accelerometer reading as two strings that Gson writes under snake_case keys, and meets
 * IDataModel by returning itself from cast. Equality, hashing and the text form are written by
 * hand over the same two fields.
 */
package com.belnevio.sse.datacollection.snapshots.models

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.datacollection.IDataModel

data class AccelerometerModel(
    @SerializedName("total_acceleration") val totalAcceleration: String,
    @SerializedName("is_moving") val isMoving: String
) : IDataModel {

    override fun cast(): AccelerometerModel {
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccelerometerModel) return false

        if (totalAcceleration != other.totalAcceleration) return false
        if (isMoving != other.isMoving) return false

        return true
    }

    override fun hashCode(): Int {
        var result = totalAcceleration.hashCode()
        // Hash combines both fields with the multiplier 31, so swapping their values usually
        // changes the hash.
        result = 31 * result + isMoving.hashCode()
        return result
    }

    override fun toString(): String {
        return "AccelerometerModel(totalAcceleration=$totalAcceleration, isMoving=$isMoving)"
    }

}
