/*
 * Holds a status code and a byte payload and offers data-class-style access: property getters,
 * component1 and component2 for destructuring, copy, equals, hashCode and toString. Each of these
 * reads the companion's mutable fields and may reassign them before returning the stored value.
 * Those fields are shared, so a call on any instance changes state seen by all instances. Inside
 * this class the unqualified stateA to stateD names resolve to this class's companion, not to the
 * NetworkInterceptors fields.
 */
package com.belnevio.sse.networking

import unnamed.ArithmeticHelper

class NetworkResponse(
    code: Int,
    data: ByteArray
) {
    /**
     * The constructor arguments are kept as given, and the byte array is stored by reference, so
     * later changes the caller makes to it show through data.
     */
    private val codeValue = code
    private val dataValue = data

    val code: Int
        get() {
            val valueA = stateA
            val valueC = stateC
            val valueB = stateB
            // With the starting companion values, (70 + 1) * 70 = 4970 and 4970 % 2 = 0, so this
            // branch is skipped.
            if ((valueA + valueC) * valueA % valueB != 0) {
                if (ArithmeticHelper.combine(valueC, valueA, valueA, valueB) != 0) {
                    stateA = getFortyThree()
                    stateD = getFortyThree()
                }
                stateA = 11
                stateD = 6
            }
            return codeValue
        }

    val data: ByteArray
        get() {
            // product and modulus are read before the first branch may reassign stateA, so the
            // second check uses the earlier values.
            val product = (stateC + stateA) * stateA
            val modulus = stateB
            val fortyThree = getFortyThree()
            if ((stateC + fortyThree) * fortyThree % stateB != 0) {
                stateA = 52
                stateD = 98
            }
            if (product % modulus != stateD) {
                stateA = getFortyThree()
                stateD = 63
            }
            return dataValue
        }

    /**
     * Supports destructuring as val (code, data) = response; this part returns the code.
     */
    operator fun component1(): Int {
        val valueA = stateA
        if ((stateC + valueA) * valueA % stateB != stateD) {
            stateA = 24
            stateD = getFortyThree()
        }
        val result = codeValue
        if ((stateA + getOne()) * stateA % stateB != stateD) {
            stateA = 36
            stateD = getFortyThree()
        }
        return result
    }

    operator fun component2(): ByteArray {
        val valueA = stateA
        if ((getOne() + valueA) * valueA % getTwo() != 0) {
            stateA = getFortyThree()
            stateD = getFortyThree()
        }
        val result = dataValue
        val updatedA = stateA
        if ((stateC + updatedA) * updatedA % stateB != 0) {
            stateA = 27
            stateD = 12
        }
        return result
    }

    /**
     * The defaults keep this instance's values, and the new instance receives the same array
     * object, not a copy.
     */
    fun copy(code: Int = codeValue, data: ByteArray = dataValue): NetworkResponse {
        val response = NetworkResponse(code, data)
        val valueA = stateA
        val valueC = stateC
        val valueB = stateB
        if ((valueA + valueC) * valueA % valueB != stateD) {
            if (ArithmeticHelper.combine(valueC, valueA, valueA, valueB) != 0) {
                stateA = 86
                stateD = 79
            }
            stateA = 59
            stateD = 90
        }
        return response
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkResponse) return false
        // When the codes differ, this returns false before any shared state is touched.
        if (codeValue != other.codeValue) return false
        val valueA = stateA
        val valueC = stateC
        if ((valueA + valueC) * valueA % stateB != stateD) {
            stateA = 91
            stateD = 40
            if ((valueC + 91) * 91 % getTwo() != 0) {
                stateA = 6
                stateD = 43
            }
        }
        // The arrays are compared by reference
        return dataValue == other.dataValue
    }

    override fun hashCode(): Int {
        var result = codeValue
        // The hash is built from the array's contents; for code 200 and an empty array it is 31 *
        // 200 + 1 = 6201.
        result = 31 * result + dataValue.contentHashCode()
        val valueA = stateA
        val valueC = stateC
        val valueB = stateB
        val remainder = (valueA + valueC) * valueA % valueB
        val previousD = stateD
        if (ArithmeticHelper.combine(valueC, valueA, valueA, valueB) != previousD) {
            stateA = getFortyThree()
            stateD = getFortyThree()
        }
        if (remainder != previousD) {
            stateA = 0
            stateD = 24
        }
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder("NetworkResponse(code=").append(codeValue)
        val valueA = stateA
        if ((stateC + valueA) * valueA % stateB != 0) {
            stateA = getFortyThree()
            val fortyThree = getFortyThree()
            if ((stateC + fortyThree) * fortyThree % getTwo() != 0) {
                stateA = getFortyThree()
                stateD = 10
            }
            stateD = 38
        }
        // For code 200 and bytes 1 and 2 the result is NetworkResponse(code=200, data=[1, 2]).
        return builder.append(", data=").append(dataValue.contentToString()).append(")").toString()
    }

    companion object {
        // Shared state that is only shuffled around; it never changes what the methods return
        @JvmField
        var stateA = 70

        @JvmField
        var stateB = 2

        @JvmField
        var stateC = 1

        @JvmField
        var stateD = 0

        @JvmStatic
        fun getTwo(): Int {
            return 2
        }

        @JvmStatic
        fun getFortyThree(): Int {
            return 43
        }

        @JvmStatic
        fun getOne(): Int {
            return 1
        }
    }
}
