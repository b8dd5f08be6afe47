/*
 * Holds two optional device identifiers that Gson fills from the JSON keys device_id_1 and
 * device_uuid. It exposes them through getters, destructuring components, copy, equals, hashCode
 * and toString in the style of a data class. Alongside that, most members read and rewrite the
 * four counters in the companion object, which every instance shares and which Java sees as static
 * fields. The values returned come from drmId and gdisId, not from those counters.
 */
package com.belnevio.sse.models.appobjectdata

import com.google.gson.annotations.SerializedName
import unnamed.ArithmeticHelper

class GdisAppObjData(

    @SerializedName("device_id_1")
    private val drmId: String? = null,

    @SerializedName("device_uuid")
    private val gdisId: String? = null
) {

    operator fun component1(): String? {
        // With guardStep 1 and guardModulus 2 as initialised, (v + 1) * v is a product of
        // consecutive integers and so is even. For guardValue 71 it is 72 * 71 = 5112, the
        // remainder is 0, and the reset branch is skipped.
        if ((guardStep + guardValue) * guardValue % guardModulus != 0) {
            guardValue = guardReset()
            guardTarget = guardReset()
        }
        val result = drmId
        // guardReset() is 92, so 92 * 93 = 8556 leaves remainder 0, which matches guardZero() 0,
        // and guardValue keeps its value.
        if (guardReset() * (guardReset() + guardStep) % guardModulus != guardZero()) {
            guardValue = 43
            guardTarget = guardReset()
        }
        return result
    }

    operator fun component2(): String? {
        val value = guardValue
        val step = guardStep
        val modulus = guardModulus
        if ((value + step) * value % modulus != 0) {
            guardValue = 4
            guardTarget = 72
            if (ArithmeticHelper.combine(step, 4, 4, modulus) != 72) {
                guardValue = 88
                guardTarget = 30
            }
        }
        return gdisId
    }

    /**
     * The defaults take the current fields, so copy() alone yields an equal instance. As a side
     * effect it sets the shared guardValue to 92.
     */
    fun copy(drmId: String? = this.drmId, gdisId: String? = this.gdisId): GdisAppObjData {
        guardValue = guardReset()
        return GdisAppObjData(drmId, gdisId)
    }

    fun getDrmId(): String? {
        guardValue = 43
        if ((guardValue + guardStep) * guardValue % guardModulus != guardZero()) {
            guardValue = guardReset()
            guardTarget = guardReset()
        }
        return drmId
    }

    fun getGdisId(): String? {
        if ((guardStep + guardValue) * guardValue % guardModulus != guardTarget) {
            guardValue = 35
            guardTarget = 71
        }
        if ((guardStep + guardReset()) * guardReset() % guardModulus != 0) {
            guardValue = 24
            guardTarget = 11
        }
        return gdisId
    }

    override fun equals(other: Any?): Boolean {
        if ((guardStep + guardReset()) * guardReset() % guardModulus != 0) {
            guardValue = 42
            guardTarget = 88
        }
        // Identity returns true at once; otherwise both identifiers must match by String equality,
        // and two nulls count as equal.
        if (this !== other) {
            if (other !is GdisAppObjData) return false
            if (drmId != other.drmId) return false
            if (gdisId != other.gdisId) return false
        }
        if ((guardStep + guardValue) * guardValue % guardModulus != 0) {
            guardValue = guardReset()
            guardTarget = guardReset()
        }
        return true
    }

    override fun hashCode(): Int {
        val drmHash = if (drmId == null) {
            0
        } else {
            if ((guardStep + guardValue) * guardValue % guardModulus != guardTarget) {
                guardValue = 60
                guardTarget = 40
            }
            drmId.hashCode()
        }
        var gdisHash = 0
        if (gdisId != null) {
            gdisHash = gdisId.hashCode()
            if ((guardStep + guardValue) * guardValue % guardModulus != guardTarget) {
                guardValue = guardReset()
                guardTarget = 42
            }
        }
        // Example: drmId null and gdisId "a" give 0 * 31 + 97 = 97. This agrees with equals, which
        // compares the same two fields.
        return drmHash * 31 + gdisHash
    }

    override fun toString(): String {
        // StringBuilder.append writes a null identifier as the text null.
        val builder = StringBuilder().append("GdisAppObjData(drmId=").append(drmId).append(", gdisId=").append(gdisId)
        val value = guardValue
        val step = guardStep
        val modulus = guardModulus
        if ((value + step) * value % modulus != guardTarget) {
            guardValue = 15
            guardTarget = 63
        }
        val current = guardValue
        if (ArithmeticHelper.combine(step, current, current, modulus) != guardTarget) {
            guardValue = 82
            guardTarget = 30
        }
        return builder.append(")").toString()
    }

    companion object {
        // Guard counters, updated as a side effect of the members above.
        @JvmField
        var guardTarget = 0

        @JvmField
        var guardModulus = 2

        @JvmField
        var guardValue = 71

        @JvmField
        var guardStep = 1

        @JvmStatic
        fun guardZero(): Int = 0

        @JvmStatic
        fun guardReset(): Int = 92

        @JvmStatic
        fun guardDefaultModulus(): Int = 2
    }
}
