/*
 * Gson model holding whatever JSON sits under the "b_payload" key, with integers kept at class
 * level alongside it.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement

/**
 * Typing payload as JsonElement lets any JSON shape (object, array or primitive) deserialize
 * without a fixed schema.
 */
data class UbaData(
    @SerializedName("b_payload")
    val payload: JsonElement
){
    // Static counters and constant getter exposed on the class
    companion object{
        @JvmField var stateModulusTwo=2
        @JvmField var stateFlagZero=0
        @JvmField var stateFlagOne=1
        @JvmField var stateCounterTwentyNine=29
        @JvmStatic fun stateValueSeventyOne():Int{return 71}
    }
}
