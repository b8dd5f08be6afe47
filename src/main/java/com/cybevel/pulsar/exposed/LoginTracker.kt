/*
 * When invoked, writes a debug line naming the stored wrapper, then logs in on that wrapper with
 * the given identifier and login type.
 */
package com.cybevel.pulsar.exposed

import com.cybevel.pulsar.exposed.models.LoginType
import unnamed.debugLog

class LoginTracker(val wrapper: Wrapper, val identifier: String, val loginType: LoginType) : (Wrapper) -> Unit {
    override fun invoke(local: Wrapper) {
        debugLog("Fire Login for '${wrapper.name}' wrapper")
        wrapper.login(identifier, loginType)
    }
}
