/*
 * Relays the activity's onPause to a wrapper; wrappers whose start flag is false receive nothing.
 */
package com.cybevel.pulsar.exposed

import android.app.Activity
import unnamed.debugLog

internal class PauseLifecycleLambda(private val activity: Activity) : (Wrapper) -> Unit {

    override fun invoke(wrapper: Wrapper) {
        if (wrapper.start) {
            debugLog("'${wrapper.name}' wrapper Lifecycle: onPause")
            wrapper.onPause(activity)
        }
    }
}
