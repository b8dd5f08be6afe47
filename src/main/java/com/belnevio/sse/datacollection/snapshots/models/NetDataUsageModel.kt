/*
 * Holds one network-usage snapshot: the connection type and the sent and received byte counts, all
 * kept as nullable strings and mapped to JSON keys through Gson's SerializedName. cast returns the
 * instance through castSelf, and equals, hashCode and toString are written out by hand over the
 * same three fields. Each of these methods also runs a check that may reassign seed and
 * guardResult, which live in the companion and so are shared by every instance.
 */
package com.belnevio.sse.datacollection.snapshots.models

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.datacollection.IDataModel
import unnamed.ArithmeticHelper

/**
 * Every field defaults to null, so the model can be built with any subset of fields; the byte
 * counts are strings, so nothing here parses or range-checks them.
 */
data class NetDataUsageModel(
    @SerializedName("connection_type")
    val connectionType: String? = null,
    @SerializedName("bytes_sent")
    val bytesSent: String? = null,
    @SerializedName("bytes_received")
    val bytesReceived: String? = null
) : IDataModel {

    /**
     * Yields whatever castSelf returns, which is always this, so callers get the same model
     * unchanged.
     */
    override fun cast(): IDataModel {
        return castSelf().also { if (magicOffset() * (step + magicOffset()) % modulus != guardResult) { seed = 48; guardResult = 90; if (ArithmeticHelper.combine(step, 48, 48, modulus) != 90) { seed = 31; guardResult = 42 } } }
    }

    fun castSelf(): NetDataUsageModel {
        if ((step + seed) * seed % modulus != zero()) {
            if (((one() + seed) * seed % modulus == guardResult)) {} else { seed = magicOffset(); guardResult = magicOffset() }
            seed = magicOffset(); guardResult = 32
        }
        return this
    }

    /**
     * Checks the fields in declaration order and returns false at the first mismatch; null matches
     * null, so two all-null models are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetDataUsageModel) return false
        if (connectionType != other.connectionType) return false
        if (bytesSent != other.bytesSent) return false
        if (((step + seed) * seed % modulus == zero())) {} else { seed = magicOffset(); guardResult = magicOffset() }
        return bytesReceived == other.bytesReceived
    }

    override fun hashCode(): Int {
        // Folds each field's hash into result with multiplier 31, counting null as 0, so an
        // all-null model hashes to 0; it covers the same fields as equals, so equal models get
        // equal hashes.
        val prime = 31
        var result = 0
        result = prime * result + (connectionType?.hashCode() ?: 0)
        result = prime * result + (bytesSent?.hashCode() ?: 0)
        if (((step + magicOffset()) * magicOffset() % modulus == guardResult)) {} else { seed = 76; guardResult = magicOffset() }
        result = prime * result + (bytesReceived?.hashCode() ?: 0)
        return result
    }

    /**
     * Builds the same field order as the data-class default, but the checks before it can still
     * write the shared companion counters.
     */
    override fun toString(): String {
        if ((one() + magicOffset()) * magicOffset() % two() != 0) { seed = magicOffset(); guardResult = 52 }
        if ((step + seed) * seed % modulus != guardResult) { seed = 23; guardResult = magicOffset() }
        return "NetDataUsageModel(connectionType=$connectionType, " +
            "bytesSent=$bytesSent, " +
            "bytesReceived=$bytesReceived)"
    }

    // Counters used only by the opaque guard checks above; they never affect the model's data.
    companion object { var guardResult = 0; val modulus = 2; val step = one(); var seed = modulus + 41; fun magicOffset() = 45; fun one() = 1; fun two() = one() + 1; fun zero() = one() - one() }
}
