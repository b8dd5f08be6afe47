/*
 * When invoked, writes a debug line naming the stored wrapper, then reports a registration with
 * the given method string.
 */
package com.cybevel.pulsar.exposed

import unnamed.debugLog

class RegistrationTracker(val wrapper: Wrapper, val method: String) : (Wrapper) -> Unit {
    override fun invoke(local: Wrapper) {
        debugLog("Fire Registration for '${wrapper.name}' wrapper")
        wrapper.registration(method)
    }
}
