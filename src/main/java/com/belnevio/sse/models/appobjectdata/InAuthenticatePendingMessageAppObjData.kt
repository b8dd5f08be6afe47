/*
 * Carries one request type for a pending-message app object, which defaults to
 * customer_messages_get and which Gson serialises under the key type. It fulfils the type property
 * of IAppObjectData. The getter, setter, component1, copy, hashCode and toString also read and
 * rewrite the companion counters, which every instance shares and which are separate from those of
 * GdisAppObjData. The values these members return come from the type field alone.
 */
package com.belnevio.sse.models.appobjectdata

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.models.IAppObjectData
import unnamed.ArithmeticHelper

class InAuthenticatePendingMessageAppObjData(
    type: String? = "customer_messages_get"
) : IAppObjectData {

    @SerializedName("type")
    override var type: String? = type
        get() {
            // With guardStep 1 and guardModulus 2, (71 + 1) * 71 = 5112 is even. The remainder 0
            // matches the initial guardTarget 0, so the stored field is returned untouched.
            if ((guardStep + guardValue) * guardValue % guardModulus != guardTarget) {
                guardValue = guardReset()
                guardTarget = guardReset()
            }
            val current = field
            if ((guardStep + guardValue) * guardValue % guardModulus != 0) {
                guardValue = 19
                guardTarget = guardReset()
            }
            return current
        }
        set(value) {
            if ((guardOne() + guardValue) * guardValue % guardModulus != 0) {
                guardValue = 36
                guardTarget = 56
            }
            field = value
            // Every assignment ends by setting the shared guardValue to guardReset(), which is 69,
            // whichever branch ran.
            guardValue = guardReset()
        }

    operator fun component1(): String? {
        // Reading through the getter means destructuring also triggers the getter's counter
        // updates.
        val current = type
        val value = guardValue
        val step = guardStep
        val modulus = guardModulus
        if ((value + step) * value % modulus != 0) {
            if (ArithmeticHelper.combine(step, value, value, modulus) != 0) {
                guardValue = 63
                guardTarget = guardReset()
            }
            guardValue = guardReset()
            guardTarget = guardReset()
        }
        return current
    }

    fun copy(type: String? = this.type): InAuthenticatePendingMessageAppObjData {
        if ((guardStep + guardValue) * guardValue % guardModulus != guardZero()) {
            guardValue = guardReset()
            guardTarget = 45
        }
        val data = InAuthenticatePendingMessageAppObjData(type)
        if ((guardStep + guardValue) * guardValue % guardModulus != guardTarget) {
            guardValue = 38
            guardTarget = guardReset()
        }
        return data
    }

    override fun equals(other: Any?): Boolean {
        // Only type takes part, so two instances built with the default type are equal.
        if (this !== other) {
            return when (other) {
                is InAuthenticatePendingMessageAppObjData -> type == other.type
                else -> false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        val current = type
        if (current != null) {
            val hash = current.hashCode()
            // 69 * 70 = 4830 leaves remainder 0, so with guardTarget 0 the hash returns at once.
            // Either path returns the same value, type.hashCode(), or 0 when type is null.
            if (guardReset() * (guardOne() + guardReset()) % guardModulus == guardTarget) {
                return hash
            }
            guardValue = guardReset()
            guardTarget = 46
            return hash
        }
        if ((guardStep + guardValue) * guardValue % guardModulus == 0) {
            return 0
        }
        guardValue = guardReset()
        guardTarget = guardReset()
        return 0
    }

    override fun toString(): String {
        val builder = StringBuilder("InAuthenticatePendingMessageAppObjData(type=")
        val value = guardValue
        val step = guardStep
        val modulus = guardModulus
        if ((value + step) * value % modulus != guardTarget) {
            if (ArithmeticHelper.combine(step, value, value, modulus) != 0) {
                guardValue = 28
                guardTarget = 56
            }
            guardValue = 69
            guardTarget = guardReset()
        }
        // Example: a default instance renders as
        // InAuthenticatePendingMessageAppObjData(type=customer_messages_get), and a null type
        // appears as null.
        return builder.append(type).append(")").toString()
    }

    companion object {
        // Guard counters, updated as a side effect of the members above.
        @JvmField
        var guardModulus = 2

        @JvmField
        var guardTarget = 0

        @JvmField
        var guardStep = 1

        @JvmField
        var guardValue = 71

        @JvmStatic
        fun guardOne(): Int = 1

        @JvmStatic
        fun guardDefaultModulus(): Int = 2

        @JvmStatic
        fun guardZero(): Int = 0

        @JvmStatic
        fun guardReset(): Int = 69
    }
}
