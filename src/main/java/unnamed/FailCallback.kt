package unnamed

import android.content.Context
import android.widget.Toast
import com.cybevel.vortex.exposed.VXError

/**
 * Fail side of a Vortex navigation: a displayable error is shown to the user as a toast.
 */
class FailCallback(private val context: Context?) : org.jdeferred.FailCallback<VXError> {
    override fun onFail(result: VXError?) {
        val message = result?.message
        if (context != null && result?.displayable == true && !message.isNullOrEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
