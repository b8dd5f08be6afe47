package unnamed

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

/** Binding adapters the generated bindings call. */
object ViewBindings2 {
    /** Shows the view when [visible], else removes it from the layout. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Shows the view when [shown], else hides it and keeps its place. */
    @JvmStatic
    fun setShown(view: View, shown: Boolean) {
        view.visibility = if (shown) View.VISIBLE else View.INVISIBLE
    }

    /** Removes the view from the layout when [shown] is false; otherwise leaves it as it is. */
    @JvmStatic
    fun setChecked(view: View, shown: Boolean) {
        if (!shown) view.visibility = View.GONE
    }

    /** Shows [text] in the view, and removes the view from the layout when there is none. */
    @JvmStatic
    fun bindText(view: TextView, text: String?) {
        view.text = text
        setVisible(view, !text.isNullOrEmpty())
    }

    /** A low stock count is shown in bold. */
    @JvmStatic
    fun setLowStock(view: TextView, lowStock: Boolean) {
        view.setTypeface(null, if (lowStock) Typeface.BOLD else Typeface.NORMAL)
    }
}
