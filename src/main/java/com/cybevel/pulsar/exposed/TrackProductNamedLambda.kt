/*
 * Passes a SelectItemTracker to the wrapper's canTrack extension, carrying one product, the
 * optional name and list id, and the extras.
 */
package com.cybevel.pulsar.exposed

import com.cybevel.pulsar.exposed.extensions.canTrack
import com.cybevel.pulsar.exposed.models.PulsarProduct

internal class TrackProductNamedLambda(private val product: PulsarProduct, private val name: String?, private val listId: String?, private val extras: Map<String, Any>) : (Wrapper) -> Unit {

    override fun invoke(wrapper: Wrapper) {
        wrapper.canTrack(SelectItemTracker(wrapper, product, name, listId, extras))
    }
}
