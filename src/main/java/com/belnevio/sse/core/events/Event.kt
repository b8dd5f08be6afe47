/*
 * Calls every registered callback with one value, in the order they were added.
 */
package com.belnevio.sse.core.events

class Event<T> {
	private val listeners = mutableListOf<(T) -> Unit>()

	operator fun invoke(value: T) = listeners.forEach { it.invoke(value) }

	operator fun plusAssign(listener: (value: T) -> Unit) {
		listeners.add(listener)
	}

	operator fun minusAssign(listener: (value: T) -> Unit) {
		// Removes only the first equal callback.
		listeners.remove(listener)
	}
}
