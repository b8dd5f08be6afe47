package com.cybevel.pulsar.exposed

import unnamed.Logger

class LogoutTracker(val wrapper: Wrapper) : (Wrapper) -> Unit {
    override fun invoke(local: Wrapper) {
        Logger.log("Fire Logout for '${wrapper.name}' wrapper")
        // Uses the stored wrapper only; local and its data layer are ignored.
        wrapper.logout()
    }
}
