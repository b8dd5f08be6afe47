/*
 * A coroutine context element that carries no data and is looked up in a context by its companion
 * key.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CoroutineContextElement : AbstractCoroutineContextElement(ElementKey) {
    companion object ElementKey : CoroutineContext.Key<CoroutineContextElement>
}
