package unnamed

import android.content.Context
import android.widget.Toast

/**
 * Shows the failure's message in a toast; a failure without a message, or no context, shows
 * nothing.
 */
class FailCallback<F>(private val context: Context?) : org.jdeferred.FailCallback<F> {
    override fun onFail(result: F) {
        val message = (result as? Throwable)?.message ?: return
        context?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }
    }
}
