/*
 * Fixed list of preemptible sources, holding AccelerometerSource and MalwareSource in that order.
 */
package com.belnevio.sse.datacollection.sources

import com.belnevio.sse.datacollection.IPreemptible

internal object PreemptedSources {
    val sources: List<IPreemptible> =
        listOf(
            AccelerometerSource,
            MalwareSource
        )
}
