/*
 * Resolves a jdeferred promise when a done callback fires. Mode 0 wraps the result, cast to Waps,
 * in a WapsViewModel, and any other mode passes it on cast to VXTransaction.
 */
package unnamed

import com.cybevel.core.exposed.models.Waps
import com.cybevel.vortex.exposed.VXTransaction
import org.jdeferred.DoneCallback
import org.jdeferred.impl.DeferredObject

internal class DeferredDoneCallback(private val deferred: DeferredObject<Any?, Any?, Any?>, private val mode: Int) : DoneCallback<Any> {

    override fun onDone(result: Any) {
        when(mode) {
            0 -> deferred.resolve(WapsViewModel(result as Waps, null))
            else -> deferred.resolve(result as VXTransaction)
        }
    }

}
