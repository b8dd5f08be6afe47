/*
 * Gson model of a header's anti-replay block: a message id, a time and a message-id history, all
 * held as strings.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

/**
 * The "N/A" default applies only to Kotlin constructor calls; Gson can skip the constructor, so an
 * absent history key may leave it null.
 */
data class HeaderDataAntiReplay(
    @SerializedName("messageId")
    val messageId: String,
    @SerializedName("time")
    val time: String,
    @SerializedName("messageId-history")
    val messageIdhistory: String = "N/A"
) {
    companion object{
        @JvmField
        var divisor = returnTwo()
        @JvmField
        var increment = returnOne()
        @JvmField
        var stateValue = 79
        @JvmField
        var guardState = 0
        @JvmStatic
        fun returnOne() = 1
        @JvmStatic
        fun returnTwo() = 2
        @JvmStatic
        fun returnSeventyFour() = 74
    }
}
