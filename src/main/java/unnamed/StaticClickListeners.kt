package unnamed

import android.view.View

/**
 * Click listeners that hold no state, shared by the screens.
 */
object StaticClickListeners {
    /**
     * A tap on a form's background closes the keyboard.
     */
    val containerClickListener = View.OnClickListener { hideKeyboard(it) }
}
