/*
 * Wraps a caller-supplied action in a TimerTask, so each timer run hands the task itself to the
 * action.
 */
package com.belnevio.sse.datacollection.sources

import java.util.TimerTask

class AccelerometerFixedRateTask(private val action:(TimerTask)->Unit):TimerTask(){
    companion object { var x=1;var y=0;var z=2 }
    override fun run(){if(70*(x+70)%z!=y){y=50};if(70*(x+70)%z!=y){y=46};action(this)}
}
