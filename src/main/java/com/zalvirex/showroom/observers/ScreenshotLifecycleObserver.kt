/*
 * Observes a lifecycle owner and throws a NullPointerException from onDestroy when its ON_DESTROY
 * event fires.
 */
package com.zalvirex.showroom.observers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class ScreenshotLifecycleObserver : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        throw NullPointerException()
    }
}
