/*
 * Passes a RemoveFromCartTracker for one product and its extras to the wrapper's canTrack
 * extension, once per invoked wrapper.
 */
package com.cybevel.pulsar.exposed

import com.cybevel.pulsar.exposed.extensions.canTrack
import com.cybevel.pulsar.exposed.models.PulsarProduct

internal class TrackProductEventLambda(private val product: PulsarProduct, private val extras: Map<String, Any>) : (Wrapper) -> Unit {

    override fun invoke(wrapper: Wrapper) {
        wrapper.canTrack(RemoveFromCartTracker(wrapper, product, extras))
    }
}
