/*
 * Passes a ViewListTracker to the wrapper's canTrack extension, carrying the product list, the
 * optional name and list id, and the extras.
 */
package com.cybevel.pulsar.exposed

import com.cybevel.pulsar.exposed.extensions.canTrack
import com.cybevel.pulsar.exposed.models.PulsarProduct

internal class TrackProductLambda(private val products: List<PulsarProduct>, private val name: String?, private val listId: String?, private val extras: Map<String, Any>) : (Wrapper) -> Unit {

    override fun invoke(wrapper: Wrapper) {
        wrapper.canTrack(ViewListTracker(wrapper, products, name, listId, extras))
    }
}
