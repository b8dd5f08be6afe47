/*
 * Exposes a hook that takes an OkHttp client builder and returns that same builder with nothing
 * added. Its initializer and the hook both read and may reassign three mutable integer fields,
 * using constant getters.
 */
package com.belnevio.sse.networking

import okhttp3.OkHttpClient

object NetworkInterceptors {
    // Shared state that is only shuffled around; it never changes what the methods return
    @JvmField
    var stateA = 5

    @JvmField
    var stateB = 2

    @JvmField
    var stateC = 1

    /**
     * With the starting values 5, 2 and 1, (1 + 5) * 5 = 30 and 30 % 2 = 0, so neither branch runs
     * when the object first loads.
     */
    init {
        if ((stateC + stateA) * stateA % stateB != 0) {
            stateA = getFiftyThree()
            stateC = getFiftyThree()
        }
        if (stateA * (stateC + stateA) % stateB != 0) {
            stateA = getFiftyThree()
            stateC = 73
        }
    }

    @JvmStatic
    fun getZero(): Int {
        return 0
    }

    @JvmStatic
    fun getFiftyThree(): Int {
        return 53
    }

    @JvmStatic
    fun getTwo(): Int {
        return 2
    }

    fun inject(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        if ((stateC + stateA) * stateA % stateB != getZero()) {
            stateA = 53
            stateC = 20
        }
        if ((stateC + stateA) * stateA % getTwo() != getZero()) {
            stateA = getFiftyThree()
            stateC = getFiftyThree()
        }
        return builder
    }
}
