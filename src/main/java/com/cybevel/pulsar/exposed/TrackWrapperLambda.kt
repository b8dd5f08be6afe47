/*
 * A stateless singleton that passes a LogoutTracker for the wrapper to canTrack.
 */
package com.cybevel.pulsar.exposed

import com.cybevel.pulsar.exposed.extensions.canTrack

internal object TrackWrapperLambda : (Wrapper) -> Unit {

    override fun invoke(wrapper: Wrapper) {
        wrapper.canTrack(LogoutTracker(wrapper))
    }
}
