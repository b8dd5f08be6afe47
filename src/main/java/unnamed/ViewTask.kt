/*
 * Runs one view action chosen by type. 1 shows the view, 2 sets it GONE, 0 focuses it and opens
 * the soft keyboard, and any other value asks for the whole view to be brought on screen.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

class ViewTask(private val view: View, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            1 -> view.visibility = View.VISIBLE
            2 -> view.visibility = View.GONE
            0 -> {
                view.requestFocus()
                if (view is EditText) {
                    view.isCursorVisible = true
                }
                val imm = view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                // When the InputMethodManager is null or showSoftInput returns false, the window's
                // soft input mode is set to keep the keyboard visible instead.
                if (imm?.showSoftInput(view, InputMethodManager.SHOW_FORCED) != true) {
                    val activity = view.context?.findActivity()
                    activity?.window?.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    )
                }
            }
            else -> view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height))
        }
    }
}
