package unnamed

import android.content.Context
import com.cybevel.vortex.exposed.VXError
import org.jdeferred.Promise

/**
 * Where a routing promise fails with a displayable error, the user is told why (see [FailCallback]).
 */
object ToastHelper {
    @JvmStatic
    fun attach(context: Context?, promise: Promise<*, VXError, *>) {
        promise.fail(FailCallback(context))
    }
}
