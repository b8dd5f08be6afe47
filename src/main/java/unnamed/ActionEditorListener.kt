/*
 * Runs a callback with the field's current text when the keyboard reports Go, Done, Search, Send
 * or Next, and ignores other editor actions.
 */
package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class ActionEditorListener(
    val action: (String) -> Unit,
    val passThrough: Boolean
) : TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        var handled = false
        if (actionId in arrayOf(
            EditorInfo.IME_ACTION_GO,
            EditorInfo.IME_ACTION_DONE,
            EditorInfo.IME_ACTION_SEARCH,
            EditorInfo.IME_ACTION_SEND,
            EditorInfo.IME_ACTION_NEXT
        )) {
            this.action.invoke(textView.text.toString())
            // With passThrough set this returns false, so the text view still applies its default
            // handling for the action after the callback.
            handled = !this.passThrough
        }
        return handled
    }
}
