/*
 * For each wrapper it is invoked with, wraps the identifier and login type in a LoginTracker and
 * passes it to canTrack.
 */
package com.cybevel.pulsar.exposed

import com.cybevel.pulsar.exposed.extensions.canTrack
import com.cybevel.pulsar.exposed.models.LoginType

internal class TrackLoginLambda(private val identifier: String, private val loginType: LoginType) : (Wrapper) -> Unit {

    override fun invoke(wrapper: Wrapper) {
        wrapper.canTrack(LoginTracker(wrapper, identifier, loginType))
    }
}
