/*
 * Holds a single shared Int event, visible only within its module.
 */
package com.belnevio.sse.core.events

object MemoryUsageEvents {
	internal val onClearMemoryRequest = Event<Int>()
}
