package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Small helpers the bindings and their view models share.
 */
object BindingHelper {

    /** "#RRGGBB" or "#AARRGGBB" (or a colour name) as a colour; null when absent or unreadable. */
    @JvmStatic
    fun parseColor(color: String?): Int? =
        if (color == null) null
        else try {
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            null
        }

    @JvmStatic
    fun hideKeyboard(context: Context, view: View) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        (activity.currentFocus ?: activity.window?.decorView)?.let { hideKeyboard(activity, it) }
    }
}
