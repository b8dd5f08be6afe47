package unnamed

import android.view.View

/** Binding adapters the generated bindings call. */
object ViewBindings2 {
    /** Shows the view when [visible], else removes it from the layout. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
