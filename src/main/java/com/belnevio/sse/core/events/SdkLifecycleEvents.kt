/*
 * Holds one shared Event<Context> that is raised when the application context is set, exposed
 * through onAppContextSet. The initializer and the getter test four public mutable Int fields with
 * modular arithmetic and may overwrite them, but the getter returns the same event instance either
 * way.
 */
package com.belnevio.sse.core.events

import android.content.Context

/**
 * Internal SDK lifecycle signals.
 */
public object SdkLifecycleEvents {

    // Counters updated by the arithmetic checks below.
    @JvmField
    var valueOne = 1

    @JvmField
    var valueTwo = 2

    @JvmField
    var stateValue = 38

    @JvmField
    var checkValue = 0

    init {
        val current = stateValue
        // With stateValue 38 and valueOne 1, (1+38)*38 = 1482, and 1482 % 2 = 0 matches checkValue
        // 0, so the starting values leave the fields unchanged.
        if ((valueOne + current) * current % twoConst() != checkValue) {
            stateValue = 15
            checkValue = 74
            if ((valueOne + 15) * 15 % valueTwo != 0) {
                stateValue = 92
                checkValue = 39
            }
        }
    }

    @JvmStatic
    fun twoConst(): Int {
        return 2
    }

    @JvmStatic
    fun fiftyConst(): Int {
        return 50
    }

    private val appContextSetEvent = Event<Context>()

    /**
     * Event raised when the application [Context] is set.
     */
    public val onAppContextSet: Event<Context>
        get() {
            val current = stateValue
            if ((valueOne + current) * current % valueTwo != checkValue) {
                stateValue = fiftyConst()
                checkValue = fiftyConst()
            }
            val value = appContextSetEvent
            val sum = fiftyConst() + valueOne
            if (fiftyConst() * sum % valueTwo != checkValue) {
                stateValue = fiftyConst()
                checkValue = 30
            }
            return value
        }
}
