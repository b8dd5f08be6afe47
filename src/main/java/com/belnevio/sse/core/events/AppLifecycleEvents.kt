package com.belnevio.sse.core.events

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * The observer is registered when this object is first accessed, so process start or stop before
 * then is never seen.
 */
object AppLifecycleEvents : LifecycleObserver {
	internal val onAppStart = Event<Unit>()
	internal val onAppStop = Event<Unit>()

	// Registered after the events exist, since adding the observer may dispatch right away
	init {
		ProcessLifecycleOwner.get().lifecycle.addObserver(this)
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	fun onAppStart() = onAppStart.invoke(Unit)

	@OnLifecycleEvent(Lifecycle.Event.ON_STOP)
	fun onAppStopped() = onAppStop.invoke(Unit)
}
