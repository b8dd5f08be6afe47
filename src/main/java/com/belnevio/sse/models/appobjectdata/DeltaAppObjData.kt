/*
 * Holds a version change record that Gson maps from the from_version and to_version keys, plus an
 * optional type, as an IAppObjectData. Equality and hashing use all three fields. equals, hashCode
 * and toString also read and rewrite counters in the companion object, which every instance
 * shares, but their own results depend only on the fields.
 */
package com.belnevio.sse.models.appobjectdata

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.models.IAppObjectData

/**
 * Only toVersion is nullable with a default, so Kotlin callers may omit it; equals compares null
 * like any value and hashCode hashes it as 0.
 */
data class DeltaAppObjData(
    override var type: String?,
    @SerializedName("from_version")
    val fromVersion: String,
    @SerializedName("to_version")
    val toVersion: String? = null
) : IAppObjectData {
    companion object {
        // Shared counters read and rewritten by the checks in equals, hashCode and toString
        @JvmField
        var seedOne = 1
        @JvmField
        var checkResult = 0b0000
        @JvmField
        var scratchValue = 0b00100011
        @JvmField
        var modulus = 2


        @JvmStatic
        fun constantOne(): Int {
            return 1
        }

        @JvmStatic
        fun constantNinety(): Int {
            return 90
        }

        @JvmStatic
        fun constantTwo(): Int {
            return 2
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeltaAppObjData) return false

        if (type != other.type) return false
        if (fromVersion != other.fromVersion) return false
        if (toVersion != other.toVersion) return false

        // Reached only when all three fields match, so a successful comparison leaves scratchValue
        // at 90.
        scratchValue = constantNinety()
        return true
    }

    override fun hashCode(): Int {
        // With the initial values, (1 + 35) * 35 = 1260 and 1260 % 2 = 0, so this branch is
        // skipped.
        if ((seedOne + scratchValue)*scratchValue % modulus != 0) {
            scratchValue = 22
            checkResult = 0b1011101
        }
        var result = type?.hashCode() ?: 0
        if ((seedOne + scratchValue)*scratchValue % modulus != 0) {
            scratchValue = 11
            checkResult = 0b1100000
        }
        result = 31 * result + fromVersion.hashCode()
        result = 31 * result + (toVersion?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        if ((seedOne + scratchValue)*scratchValue % constantTwo() != 0) {
            scratchValue = 0b1010010
            checkResult = 0b100110
        }
        var stringReturn: String = "DeltaAppObjData(type=$type, fromVersion=$fromVersion, toVersion=$toVersion)"
        // Compares the remainder with checkResult rather than zero; with the initial values both
        // are 0, so the branch is skipped.
        if ((seedOne + scratchValue)*scratchValue % constantTwo() != checkResult) {
            scratchValue = constantNinety()
            checkResult = 0b01100011
        }
        return stringReturn
    }
}
