/*
 * Holds device and SDK metadata as Gson-mapped properties, each kept in a plain backing field that
 * its getter returns and its setter assigns unchanged. Around each access the accessors run parity
 * checks on the companion counters and overwrite those counters. The counters are shared by all
 * instances, so their values depend on the order in which properties are touched anywhere. No
 * check branches around a getter's return or a setter's assignment, so stored values never depend
 * on the counters. Under Gson's default reflective adapter the backing fields are read and written
 * directly, so the checks run only when Kotlin code uses the properties.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName
import java.util.Objects
import unnamed.ArithmeticHelper

/**
 * Every constructor parameter is optional and seeds the property of the same name. The two SDK
 * version parameters default to fixed strings, and the rest start as null or 0.
 */
public open class Metadata(
    build_protection: String? = null,
    emulator_score: Int = 0,
    emulator_name: String? = null,
    sdk_version: String = "Android-MME-10.2.1",
    inauthenticate_sdk_version: String? = "Android-INAUTHENTICATE-2.1.0",
    pid: Array<NameValuePair>? = null,
    device_info: Array<NameValuePair>? = null,
    transactionId: String? = null,
    instructionSetImpact: DisabledLogs? = null,
    localLogConfig: List<String>? = null,
    apiStats: List<NameValuePair>? = null
) {
    // Shared counters that the accessors' guard checks read and overwrite.
    companion object {
        /**
         * Read as x in the recurring test (fieldOne + x) * x % fieldTwo, and overwritten with
         * various constants by the branches below.
         */
        @JvmField
        var fieldSeventeen = 17

        /**
         * Divisor of most checks, alongside returnTwo(). Nothing in this class assigns it, so it
         * stays 2 and the checks reduce to odd-or-even tests.
         */
        @JvmField
        var fieldTwo = 2

        /**
         * Several accessors compare check results against this instead of zero. It starts at 0, so
         * those comparisons agree with the zero-based ones until a branch stores another value.
         */
        @JvmField
        var stateMarker = 0

        /**
         * While fieldOne is 1, the term (fieldOne + x) * x multiplies two consecutive integers and
         * is even even after Int overflow. For example, (1 + 17) * 17 = 306 and 306 % 2 = 0, so
         * checks built on it stay false until some branch changes fieldOne.
         */
        @JvmField
        var fieldOne = 1

        /**
         * Fixed-value helpers that the checks use in place of literals; each returns its constant
         * and has no side effect.
         */
        @JvmStatic
        fun returnOne(): Int = 1

        @JvmStatic
        fun returnZero(): Int = 0

        @JvmStatic
        fun returnEight(): Int = 8

        @JvmStatic
        fun returnTwo(): Int = 2
    }

    /**
     * The setter runs one check and then assigns. Its inner branch passes ArithmeticHelper.combine
     * the constants 52 and 86 it has just stored.
     */
    @SerializedName("build_protection")
    var build_protection: String? = build_protection
        set(value) {
            val seventeen = fieldSeventeen
            val product = (fieldOne + seventeen) * seventeen
            val two = fieldTwo
            if (product % two != 0) {
                fieldSeventeen = 86
                fieldOne = 52
                if (ArithmeticHelper.combine(52, 86, 86, two) != 0) {
                    fieldSeventeen = returnEight()
                    fieldOne = returnEight()
                }
            }
            field = value
        }

    @SerializedName("emulator_score")
    var emulator_score: Int = emulator_score
        get() {
            val seventeen = fieldSeventeen
            // Uses returnOne() rather than fieldOne, so (1 + x) * x is even for any x and this
            // branch cannot run while fieldTwo is 2.
            if ((returnOne() + seventeen) * seventeen % fieldTwo != 0) {
                fieldSeventeen = returnEight()
                val eight = returnEight()
                val step = returnEight()
                if ((fieldOne + step) * step % returnTwo() != 0) {
                    fieldSeventeen = returnEight()
                    fieldOne = 75
                }
                fieldOne = eight
            }
            return field
        }
        set(value) {
            val seventeen = fieldSeventeen
            val one = fieldOne
            if (seventeen * (one + seventeen) % fieldTwo != 0) {
                fieldSeventeen = returnEight()
                fieldOne = returnEight()
            }
            // The value is stored between the two checks, so the second check sees counters the
            // first may have reset. Like the getter, it adds returnOne(), so it cannot fire while
            // fieldTwo is 2.
            field = value
            val current = fieldSeventeen
            if ((returnOne() + current) * fieldSeventeen % fieldTwo != returnZero()) {
                fieldSeventeen = returnEight()
                fieldOne = returnEight()
            }
        }

    /** The name of the emulator */
    @SerializedName("emulator_name")
    var emulator_name: String? = emulator_name
        get() {
            val seventeen = fieldSeventeen
            val one = fieldOne
            val two = fieldTwo
            // i is computed before the combine branch can overwrite the counters, so the second
            // test uses the values from before that branch.
            val i = (seventeen + one) * seventeen % two
            if (ArithmeticHelper.combine(one, seventeen, seventeen, two) != 0) {
                fieldSeventeen = returnEight()
                fieldOne = 9
            }
            if (i != 0) {
                fieldSeventeen = returnEight()
                fieldOne = returnEight()
            }
            return field
        }
        set(value) {
            val seventeen = fieldSeventeen
            val one = fieldOne
            // i uses the counters from before the first branch, but the comparison below reads
            // stateMarker after it. If that branch stored 81, a remainder of 0 or 1 cannot match,
            // so the second branch runs.
            val i = (seventeen + one) * seventeen
            val two = fieldTwo
            if ((one + seventeen) * seventeen % two != 0) {
                fieldSeventeen = 77
                stateMarker = 81
            }
            if (i % two != stateMarker) {
                fieldSeventeen = 6
                stateMarker = returnEight()
            }
            field = value
        }

    /** The SDK version for MME */
    @SerializedName("sdk_version")
    var sdk_version: String = sdk_version
        get() {
            // Both exits return the field read here. Because (x + 1) * x % 2 is 0 for any x, the
            // early return is taken whenever stateMarker is 0.
            val result = field
            val i = fieldSeventeen + returnOne()
            val i1 = i * fieldSeventeen % fieldTwo
            if (i1 == stateMarker) {
                return result
            }
            fieldSeventeen = 57
            stateMarker = 88
            return result
        }
        set(value) {
            val seventeen = fieldSeventeen
            if ((fieldOne + seventeen) * seventeen % fieldTwo != 0) {
                fieldSeventeen = 25
                stateMarker = 10
            }
            val current = fieldSeventeen
            // current + 1 comes from returnOne(), so this product is always even and the branch
            // runs only if fieldTwo is no longer 2.
            if (current * (returnOne() + current) % fieldTwo != 0) {
                fieldSeventeen = returnEight()
                stateMarker = 55
            }
            field = value
        }

    /** The SDK version for Inauthenticate */
    @SerializedName("inauthenticate_sdk_version")
    var inauthenticate_sdk_version: String? = inauthenticate_sdk_version
        get() {
            // 8 * (8 + fieldOne) is always even, so with fieldTwo at 2 this test fails to match
            // only when stateMarker is not 0.
            val i = returnEight() + fieldOne
            if (returnEight() * i % fieldTwo != stateMarker) {
                fieldSeventeen = 32
                stateMarker = returnEight()
            }
            val seventeen = fieldSeventeen
            if ((fieldOne + seventeen) * seventeen % fieldTwo != stateMarker) {
                fieldSeventeen = returnEight()
                stateMarker = returnEight()
            }
            return field
        }
        set(value) {
            val seventeen = fieldSeventeen
            if ((fieldOne + seventeen) * seventeen % fieldTwo != stateMarker) {
                fieldSeventeen = returnEight()
                stateMarker = returnEight()
            }
            field = value
        }

    @SerializedName("pid")
    var pid: Array<NameValuePair>? = pid
        get() {
            val seventeen = fieldSeventeen
            if ((fieldOne + seventeen) * seventeen % fieldTwo != 0) {
                fieldSeventeen = returnEight()
                stateMarker = returnEight()
            }
            val result = field
            val current = fieldSeventeen
            if ((fieldOne + current) * current % fieldTwo != stateMarker) {
                fieldSeventeen = returnEight()
                stateMarker = 63
            }
            return result
        }
        set(value) {
            // The value is assigned before any check, so the branches that follow cannot affect
            // what is stored.
            field = value
            val seventeen = fieldSeventeen
            val i = (fieldOne + seventeen) * seventeen % returnTwo()
            if (i != stateMarker) {
                fieldSeventeen = returnEight()
                stateMarker = returnEight()
                val step = returnEight()
                if ((fieldOne + step) * step % fieldTwo != 0) {
                    fieldSeventeen = returnEight()
                    stateMarker = 75
                }
            }
        }

    @SerializedName("device_info")
    var device_info: Array<NameValuePair>? = device_info
        get() {
            val seventeen = fieldSeventeen
            val one = fieldOne
            val sum = seventeen + one
            if ((one + seventeen) * seventeen % fieldTwo != 0) {
                fieldSeventeen = returnEight()
                stateMarker = 63
            }
            if (sum * fieldSeventeen % fieldTwo != returnZero()) {
                fieldSeventeen = returnEight()
                stateMarker = returnEight()
            }
            return field
        }
        set(value) {
            val seventeen = fieldSeventeen
            val one = fieldOne
            val two = fieldTwo
            if ((seventeen + one) * seventeen % two != stateMarker) {
                fieldSeventeen = 23
                stateMarker = 8
            }
            field = value
            val current = fieldSeventeen
            // combine gets the one and two read before the first branch but the current
            // fieldSeventeen, which may be 23 if that branch ran.
            if (ArithmeticHelper.combine(one, current, current, two) != 0) {
                fieldSeventeen = 29
                stateMarker = returnEight()
            }
        }

    @SerializedName("transaction_id")
    var transactionId: String? = transactionId
        get() {
            val result = field
            val seventeen = fieldSeventeen
            if ((fieldOne + seventeen) * seventeen % fieldTwo != stateMarker) {
                fieldSeventeen = 22
                val step = returnEight()
                val current = fieldSeventeen
                if ((fieldOne + current) * current % returnTwo() != 0) {
                    fieldSeventeen = returnEight()
                    stateMarker = returnEight()
                }
                // On this branch stateMarker ends as step, which is 8, replacing whatever the
                // nested branch wrote.
                stateMarker = step
            }
            return result
        }
        set(value) {
            val seventeen = fieldSeventeen
            if ((fieldOne + seventeen) * seventeen % fieldTwo != 0) {
                fieldSeventeen = 26
                stateMarker = 41
            }
            // IntArray(-1) throws NegativeArraySizeException on its first call, so neither loop
            // repeats. Control passes to each catch in turn, leaving fieldSeventeen at 53 before
            // the value is stored and the setter returns.
            try {
                while (true) {
                    IntArray(-1)
                }
            } catch (e: Exception) {
                fieldSeventeen = 54
                try {
                    while (true) {
                        IntArray(-1)
                    }
                } catch (e1: Exception) {
                    fieldSeventeen = 53
                    field = value
                    return
                }
            }
        }

    /**
     * Only the setter carries checks; reads return the field directly.
     */
    @SerializedName("instruction_set_impact")
    var instructionSetImpact: DisabledLogs? = instructionSetImpact
        set(value) {
            val seventeen = fieldSeventeen
            if ((fieldOne + seventeen) * seventeen % fieldTwo != 0) {
                fieldSeventeen = 57
                stateMarker = returnEight()
            }
            field = value
            val current = fieldSeventeen
            if ((fieldOne + current) * current % returnTwo() != 0) {
                fieldSeventeen = 90
                stateMarker = returnEight()
            }
        }

    /**
     * Only the getter carries checks; writes go straight to the field.
     */
    @SerializedName("local_log_config")
    var localLogConfig: List<String>? = localLogConfig
        get() {
            var seventeen = fieldSeventeen
            if ((fieldOne + seventeen) * seventeen % fieldTwo != 0) {
                fieldSeventeen = returnEight()
                stateMarker = returnEight()
            }
            seventeen = fieldSeventeen
            val i = (fieldOne + seventeen) * seventeen
            if (i % fieldTwo != stateMarker) {
                val step = returnEight()
                fieldSeventeen = step
                stateMarker = returnEight()
            }
            return field
        }

    @SerializedName("api_stats")
    var apiStats: List<NameValuePair>? = apiStats
        get() {
            var seventeen = fieldSeventeen
            if ((fieldOne + seventeen) * seventeen % fieldTwo != 0) {
                fieldSeventeen = returnEight()
                stateMarker = 35
            }
            val result = field
            seventeen = fieldSeventeen
            if ((fieldOne + seventeen) * seventeen % fieldTwo != stateMarker) {
                fieldSeventeen = returnEight()
                stateMarker = 37
            }
            return result
        }
        set(value) {
            // The value is stored before any of the exception handling, so what follows never
            // affects it.
            field = value
            try {
                // Objects.requireNonNull(null) throws NullPointerException, so the explicit throw
                // after it is never reached and control passes to the catch.
                Objects.requireNonNull<Any?>(null)
                throw NullPointerException()
            } catch (e: Exception) {
                fieldSeventeen = 27
                try {
                    // Throws NullPointerException like the first call, passing control to the
                    // second catch.
                    Objects.requireNonNull<Any?>(null)
                    throw NullPointerException()
                } catch (e1: Exception) {
                    fieldSeventeen = returnEight()
                    try {
                        // IntArray(-1) throws on its first call, so control moves straight to the
                        // final catch.
                        while (true) {
                            IntArray(-1)
                        }
                    } catch (e2: Exception) {
                        fieldSeventeen = 95
                        val seventeen = fieldSeventeen
                        // With fieldOne at 1, this gives (1 + 95) * 95 = 9120, which is even, so
                        // the reset runs only if fieldOne has changed elsewhere.
                        if ((fieldOne + seventeen) * seventeen % fieldTwo != 0) {
                            fieldSeventeen = returnEight()
                            stateMarker = returnEight()
                        }
                        return
                    }
                }
            }
        }
}
