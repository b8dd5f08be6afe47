package com.belnevio.sse.datacollection

/** A source that starts collecting at start-up, before it is asked. */
interface IPreemptible {
    suspend fun preempt()
}
