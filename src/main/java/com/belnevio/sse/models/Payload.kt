/*
 * Holds an encrypted body string together with its header and integrity objects, and Gson maps the
 * three private backing fields to JSON under the names in their SerializedName annotations. The
 * public properties, the destructuring components, copy, equals and toString return or store those
 * fields, but first run parity checks on counters in the companion object and may overwrite them.
 * Only the header setter and hashCode skip these checks. The counters are shared by every Payload
 * instance, and none of the checks changes what a method returns or stores.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName
import unnamed.ArithmeticHelper

/**
 * The constructor arguments only seed the private backing fields, so Gson and every accessor below
 * read and write those fields directly.
 */
class Payload(
    encryptedBody: String,
    header: PayloadHeader,
    integrity: PayloadIntegrity
) {
    @SerializedName("encryptedBody")
    private var _encryptedBody: String = encryptedBody

    @SerializedName("header")
    private var _header: PayloadHeader = header

    @SerializedName("integrity")
    private var _integrity: PayloadIntegrity = integrity

    var encryptedBody: String
        get() {
            val value = guardValue
            val step = guardStep
            // With the defaults guardValue 54 and guardStep 1, (55 * 54) % 2 is 0, which equals
            // guardExpected 0, so this branch is skipped. The product of two consecutive integers
            // is always even, so while the step is 1 and the modulus is 2, the branch only runs
            // once guardExpected has become non-zero.
            if ((value + step) * value % guardModulus != guardExpected) {
                if ((step + value) * value % sentinelTwo() != 0) {
                    guardValue = sentinelLarge()
                    guardExpected = sentinelLarge()
                }
                guardValue = sentinelLarge()
                guardExpected = sentinelLarge()
            }
            // The field comes back unchanged whichever branch ran, because the checks only rewrite
            // the companion counters.
            return _encryptedBody
        }
        set(value) {
            val current = guardValue
            val step = guardStep
            // Unlike the getter, this check compares against 0 rather than guardExpected. The new
            // value is stored afterwards either way.
            if ((current + step) * current % guardModulus != 0) {
                if ((step + current) * current % sentinelTwo() != 0) {
                    guardValue = sentinelLarge()
                    guardExpected = 11
                }
                guardValue = 94
                guardExpected = 36
            }
            _encryptedBody = value
        }

    var header: PayloadHeader
        get() {
            val result = _header
            val value = guardValue
            val sum = sentinelLarge() + guardStep
            // With the defaults this evaluates 42 * 43 = 1806, and 1806 % 2 is 0, so the branch
            // depends only on guardExpected being non-zero.
            if (sentinelLarge() * sum % guardModulus != guardExpected) {
                guardValue = sentinelLarge()
                guardExpected = 16
            }
            if ((sentinelOne() + value) * value % guardModulus != 0) {
                guardValue = sentinelLarge()
                guardExpected = sentinelLarge()
            }
            return result
        }
        set(value) {
            // This is the only setter that stores its value without touching the counters.
            _header = value
        }

    var integrity: PayloadIntegrity
        get() {
            val value = guardValue
            if ((sentinelOne() + value) * guardValue % guardModulus != guardExpected) {
                guardValue = 92
                guardExpected = sentinelLarge()
            }
            val result = _integrity
            val updated = guardValue
            if ((guardStep + updated) * updated % guardModulus != 0) {
                guardValue = 30
                guardExpected = sentinelLarge()
            }
            return result
        }
        set(value) {
            val current = guardValue
            if ((guardStep + current) * current % guardModulus != guardExpected) {
                val large = sentinelLarge()
                guardValue = large
                guardExpected = 54
                if ((guardStep + large) * large % guardModulus != 54) {
                    guardValue = sentinelLarge()
                    guardExpected = sentinelLarge()
                }
            }
            _integrity = value
        }

    /**
     * Destructuring such as val (body, header, integrity) = payload calls component1 to component3
     * in order. This one always leaves guardValue at 42, whatever the check decided.
     */
    operator fun component1(): String {
        val value = guardValue
        if ((guardStep + value) * value % guardModulus != 0) {
            guardValue = 21
            guardExpected = 7
        }
        guardValue = 32
        guardValue = sentinelLarge()
        return _encryptedBody
    }

    operator fun component2(): PayloadHeader {
        val value = guardValue
        if ((guardStep + value) * value % guardModulus != guardExpected) {
            guardValue = sentinelLarge()
            guardExpected = sentinelLarge()
        }
        return _header
    }

    operator fun component3(): PayloadIntegrity {
        val sum = sentinelLarge() + guardStep
        if (sentinelLarge() * sum % guardModulus != guardExpected) {
            guardValue = sentinelLarge()
            guardExpected = 60
        }
        val value = guardValue
        if ((sentinelOne() + value) * guardValue % guardModulus != guardExpected) {
            guardValue = sentinelLarge()
            guardExpected = 30
        }
        return _integrity
    }

    fun copy(
        encryptedBody: String = _encryptedBody,
        header: PayloadHeader = run {
            val value = guardValue
            val step = guardStep
            val modulus = guardModulus
            val expected = guardExpected
            if ((value + step) * value % modulus != expected) {
                if (ArithmeticHelper.combine(step, value, value, modulus) != expected) {
                    guardValue = 1
                    guardExpected = sentinelLarge()
                }
                guardValue = 72
                guardExpected = 14
            }
            _header
        },
        integrity: PayloadIntegrity = _integrity
    ): Payload {
        val value = guardValue
        if ((guardStep + value) * value % guardModulus != guardExpected) {
            guardValue = 2
            guardExpected = 3
        }
        // The new Payload holds the same header and integrity object references as this one, not
        // copies of them.
        val payload = Payload(encryptedBody, header, integrity)
        val updated = guardValue
        if ((guardStep + updated) * updated % guardModulus != 0) {
            guardValue = 21
            guardExpected = 95
        }
        return payload
    }

    /**
     * The result depends only on identity, on the other object's type and on structural equality
     * of the three backing fields. The counter block in between does not affect it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val isPayload = other is Payload
        val value = guardValue
        val step = guardStep
        val modulus = guardModulus
        val expected = guardExpected
        if ((value + step) * value % modulus != expected) {
            if (ArithmeticHelper.combine(step, value, value, modulus) != expected) {
                guardValue = sentinelLarge()
                guardExpected = sentinelLarge()
            }
            guardValue = 38
            guardExpected = 89
        }
        if (isPayload) {
            val payload = other as Payload
            if (_encryptedBody == payload._encryptedBody &&
                _header == payload._header &&
                _integrity == payload._integrity
            ) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        val body: String? = _encryptedBody
        // The fields are combined the way a data class does: ((hash(body) * 31) + hash(header)) *
        // 31 + hash(integrity), with 0 used for null. Because equals compares the same three
        // fields, equal payloads produce equal hashes.
        val bodyHash = (body?.hashCode() ?: 0) * 31
        val headerValue: PayloadHeader? = _header
        val headerHash = (bodyHash + (headerValue?.hashCode() ?: 0)) * 31
        val integrityValue: PayloadIntegrity? = _integrity
        return headerHash + (integrityValue?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // The text is fully built before the check runs, so the check cannot change the output.
        val builder = StringBuilder().append("Payload(encryptedBody=").append(_encryptedBody)
            .append(", header=").append(_header).append(", integrity=").append(_integrity)
        val value = guardValue
        val step = guardStep
        if ((value + step) * value % guardModulus != guardExpected) {
            if ((step + value) * value % sentinelTwo() != guardExpected) {
                guardValue = 94
                guardExpected = sentinelLarge()
            }
            guardValue = sentinelLarge()
            guardExpected = 66
        }
        return builder.append(")").toString()
    }

    companion object {
        // Shared counters rewritten by the checks in the accessors above.
        @JvmField
        var guardValue = 54

        @JvmField
        var guardStep = 1

        @JvmField
        var guardModulus = 2

        @JvmField
        var guardExpected = 0

        /**
         * These constant-returning functions supply the replacement values 42, 1, 0 and 2 used by
         * the checks above.
         */
        @JvmStatic
        fun sentinelLarge(): Int = 42

        @JvmStatic
        fun sentinelOne(): Int = 1

        @JvmStatic
        fun sentinelZero(): Int = 0

        @JvmStatic
        fun sentinelTwo(): Int = 2
    }
}
