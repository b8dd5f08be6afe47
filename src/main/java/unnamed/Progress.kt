package unnamed

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/**
 * A blocking progress dialog over the activity, shown by start and closed by stop.
 */
class Progress(activity: Activity, cancelable: Boolean) {
    private val dialog = Dialog(activity).apply {
        setCancelable(cancelable)
        setContentView(ProgressBar(activity))
    }

    fun start() = dialog.show()

    fun stop() = dialog.dismiss()
}
