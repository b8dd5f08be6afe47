/*
 * Passes a RegistrationTracker built from the wrapper and method to the wrapper's canTrack
 * extension.
 */
package com.cybevel.pulsar.exposed

import com.cybevel.pulsar.exposed.extensions.canTrack

internal class TrackNamedLambda(private val method: String) : (Wrapper) -> Unit {

    override fun invoke(wrapper: Wrapper) {
        wrapper.canTrack(RegistrationTracker(wrapper, method))
    }
}
