package unnamed

import android.view.View

/**
 * Takes a click and does nothing with it, so taps on the view don't reach the views under it.
 */
object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View?) {}
}
