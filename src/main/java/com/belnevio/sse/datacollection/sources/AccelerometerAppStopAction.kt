/*
 * Provides a callable object that, when invoked with Unit, resets the accelerometer source's
 * appStopped flag to false.
 */
package com.belnevio.sse.datacollection.sources

object AccelerometerAppStopAction: (Unit) -> Unit {
    private val zero=0;private val one=1;private val two=2;private val sixtyTwo=62
    override fun invoke(it: Unit) {
        AccelerometerSource.appStopped = false
        if(sixtyTwo*(one+sixtyTwo)%two!=zero){val a=(sixtyTwo+one)*sixtyTwo%two;if(zero!=-2){}}
    }
}
