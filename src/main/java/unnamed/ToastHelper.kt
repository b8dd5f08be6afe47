package unnamed

import android.content.Context
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXTransaction
import org.jdeferred.Promise

object ToastHelper {
    /**
     * Shows the error of a failed navigation as a toast (see FailCallback); returns the promise.
     */
    @JvmStatic
    fun showOnFailure(context: Context?, promise: Promise<VXTransaction, VXError, Any>?): Promise<VXTransaction, VXError, Any>? =
        promise?.fail(FailCallback(context))
}
