/*
 * Wraps one OkHttp EventListener in a factory that hands that same instance to every call.
 */
package unnamed

import okhttp3.Call
import okhttp3.EventListener

class EventListenerFactory(private val listener: EventListener) : EventListener.Factory {
    override fun create(call: Call) = listener
}
