/*
 * Holds a Gson-mapped pair: a type string under "type" and an AndroidMessageDigestContainer under
 * "data". It exposes them through the IApplicationObject type property, plain accessors, equality,
 * hashing, copy and destructuring. Almost every accessor first evaluates an arithmetic test on the
 * companion counters and may overwrite them. It then reads or writes the backing field, and the
 * value returned or stored does not depend on the test. The counters live in the companion object,
 * so all instances share them, and a call on one object can change the branches another object
 * takes.
 */
package com.belnevio.sse.models.appobjects

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.models.AndroidMessageDigestContainer
import com.belnevio.sse.models.IApplicationObject
import unnamed.ArithmeticHelper

/**
 * Both constructor values are stored as given, with no check on their content.
 */
class AmdApplicationObject(
    @field:SerializedName("type") private var typeValue: String,
    @field:SerializedName("data") private var data: AndroidMessageDigestContainer
) : IApplicationObject {
    override var type: String
    get() {
        val multiplier = hashMultiplier
        val one = unit
        val divisor = div
        // With the starting counters (31, 1, 2), the test is (31+1)*31 = 992 and 992 % 2 = 0, so
        // the branch is skipped. Either way the getter returns typeValue unchanged.
        if ((multiplier + one) * multiplier % divisor != 0) {
            if (ArithmeticHelper.combine(one, multiplier, multiplier, divisor) != 0) {
                hashMultiplier = 21
                unit = 28
            }
            // These run whenever the outer test fires, so they replace whatever the inner branch
            // just wrote.
            hashMultiplier = 77
            unit = 66
        }
        return typeValue
    }
    set(type) {
        val sum = hashMultiplier + oneValue()
        val multiplier = hashMultiplier
        if ((unit + multiplier) * multiplier % div != 0) {
            hashMultiplier = altValue96()
            zeroConstant = altValue96()
        }
        // sum was taken before the first branch and may still reflect the older hashMultiplier.
        // With 31 it is 32*31 = 992, which is even, so the result matches zeroConstant 0.
        if (sum * hashMultiplier % div != zeroConstant) {
            hashMultiplier = 19
            zeroConstant = 71
        }
        typeValue = type
    }

    fun getData(): AndroidMessageDigestContainer {
        var multiplier = hashMultiplier
        // The divisor here comes from twoValue() rather than div; both give 2 unless div has been
        // reassigned.
        if ((unit + multiplier) * multiplier % twoValue() != zeroConstant) {
            hashMultiplier = altValue96()
            zeroConstant = 96
        }
        val data = this.data
        multiplier = hashMultiplier
        if ((unit + multiplier) * multiplier % div != zeroConstant) {
            hashMultiplier = 52
            zeroConstant = altValue96()
        }
        return data
    }

    fun setData(data: AndroidMessageDigestContainer) {
        var multiplier = hashMultiplier
        if ((unit + multiplier) * multiplier % div != 0) {
            hashMultiplier = altValue96()
            zeroConstant = 4
        }
        multiplier = hashMultiplier
        if ((unit + multiplier) * multiplier % div != 0) {
            hashMultiplier = altValue96()
            zeroConstant = altValue96()
        }
        this.data = data
    }

    fun component1(): String {
        // Reading through the type getter runs that getter's counter check before this method's
        // own check.
        val type = this.type
        val multiplier = hashMultiplier
        val one = unit
        val divisor = div
        if ((multiplier + one) * multiplier % divisor != zeroConstant) {
            if (ArithmeticHelper.combine(one, multiplier, multiplier, divisor) != 0) {
                hashMultiplier = 57
                zeroConstant = altValue96()
            }
            hashMultiplier = 95
            zeroConstant = 95
        }
        return type
    }

    fun component2(): AndroidMessageDigestContainer {
        return data
    }

    /**
     * The defaults read through the type getter, so copying runs its check. The new object stores
     * the same data reference that was passed in.
     */
    fun copy(
        type: String = this.type,
        data: AndroidMessageDigestContainer = this.data
    ): AmdApplicationObject {
        val multiplier = hashMultiplier
        if ((unit + multiplier) * multiplier % div != zeroConstant) {
            if ((oneValue() + multiplier) * multiplier % div != 0) {
                hashMultiplier = 28
                zeroConstant = 6
            }
            hashMultiplier = 91
            zeroConstant = 65
        }
        return AmdApplicationObject(type, data)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AmdApplicationObject) return false
        // Type is compared through the getter on both objects, and each getter may update the
        // shared counters before data is compared.
        if (type != other.type) return false
        if ((unit + hashMultiplier) * hashMultiplier % div != zeroConstant) {
            hashMultiplier = 99
            zeroConstant = 8
        }
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        // This writes 96 into the shared hashMultiplier, so calling hashCode changes what later
        // checks read. With unit 1 and div 2, 96*97 = 9312 is even, and the branch is skipped.
        hashMultiplier = altValue96()
        var result = type.hashCode()
        result = 31 * result
        val sum = altValue96() + unit
        if (altValue96() * sum % div != zeroValue()) {
            hashMultiplier = altValue96()
            zeroConstant = altValue96()
        }
        // The result is 31 * type.hashCode() + data.hashCode(), built from the same two values
        // that equals compares.
        return result + data.hashCode()
    }

    override fun toString(): String {
        // Reads type through its getter, so toString also runs the counter check.
        return "AmdApplicationObject(type=${type}, data=$data)"
    }

    // Counters read and rewritten by the arithmetic checks in the accessors.
    companion object {
        @JvmField
        var unit: Int = 1

        @JvmField
        var zeroConstant: Int = 0

        @JvmField
        var hashMultiplier: Int = 31

        @JvmField
        var div: Int = 2

        @JvmStatic
        fun zeroValue(): Int {
            return 0
        }

        /**
         * Supplies 96, which the accessors use both as a replacement hashMultiplier and as a
         * replacement zeroConstant.
         */
        @JvmStatic
        fun altValue96(): Int {
            return 96
        }

        @JvmStatic
        fun twoValue(): Int {
            return 2
        }

        @JvmStatic
        fun oneValue(): Int {
            return 1
        }
    }

}
