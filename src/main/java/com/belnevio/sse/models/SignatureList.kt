/*
 * Pairs a type label with its SignatureData and holds integers that belong to the class rather
 * than to any instance.
 */
package com.belnevio.sse.models

data class SignatureList(
    var type: String,
    var data: SignatureData
){
    // Static counters and constant getters exposed on the class
    companion object{
        @JvmField var stateCounterTwentySeven=27
        @JvmField var stateModulusTwo=2
        @JvmField var stateFlagOne=1
        @JvmField var stateFlagZero=0
        @JvmStatic fun stateValueThirtyFive():Int{return 35}
        @JvmStatic fun oneValue():Int{return 1}
        @JvmStatic fun twoValue():Int{return 2}
        @JvmStatic fun zeroValue():Int{return 0}
    }
}
