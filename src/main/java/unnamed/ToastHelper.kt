package unnamed

import android.content.Context
import com.cybevel.vortex.exposed.VXError
import org.jdeferred.Promise

object ToastHelper {
    /**
     * Shows the error of a failed navigation as a toast (see FailCallback); returns the promise.
     */
    @JvmStatic
    fun <D, P> showOnFailure(context: Context?, promise: Promise<D, VXError, P>?): Promise<D, VXError, P>? =
        promise?.fail(FailCallback(context))
}
