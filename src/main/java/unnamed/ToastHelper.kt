package unnamed

import android.content.Context
import org.jdeferred.Promise

/**
 * Where a routing promise fails, the user is told why (see [FailCallback]).
 */
object ToastHelper {
    @JvmStatic
    fun <F> attach(context: Context?, promise: Promise<*, F, *>) {
        promise.fail(FailCallback(context))
    }
}
