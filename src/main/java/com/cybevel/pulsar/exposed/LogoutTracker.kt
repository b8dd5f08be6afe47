/*
 * When invoked, writes a debug line naming the stored wrapper, then calls its logout.
 */
package com.cybevel.pulsar.exposed

import unnamed.debugLog

class LogoutTracker(val wrapper: Wrapper) : (Wrapper) -> Unit {
    override fun invoke(local: Wrapper) {
        debugLog("Fire Logout for '${wrapper.name}' wrapper")
        wrapper.logout()
    }
}
