package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.zalvirex.showroom.R

/** View binding of fragment_cart_empty: the empty marketplace cart with its two buttons. */
class FragmentCartEmptyBinding private constructor(
    private val rootView: View,
    val toolbar: Toolbar,
    val title: TextView,
    val content: Content
) : ViewBinding {

    override fun getRoot(): View = rootView

    /** The empty state's block: back to the sales, or to the favourites. */
    class Content(private val rootView: View, val primaryButton: Button, val secondaryButton: Button) : ViewBinding {
        override fun getRoot(): View = rootView
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCartEmptyBinding {
            val view = inflater.inflate(R.layout.fragment_cart_empty, parent, attachToParent)
            val content = view.requireViewById<View>(R.id.content)
            return FragmentCartEmptyBinding(
                view,
                view.requireViewById(R.id.toolbar),
                view.requireViewById(R.id.title),
                Content(content, content.requireViewById(R.id.primaryButton), content.requireViewById(R.id.secondaryButton))
            )
        }
    }
}
