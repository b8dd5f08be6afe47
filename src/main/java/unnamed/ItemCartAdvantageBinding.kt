package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zalvirex.showroom.R

/** View binding of item_cart_advantage: an advantage's label and its delete button. */
class ItemCartAdvantageBinding private constructor(
    private val rootView: View,
    val nameText: TextView,
    val deleteButton: ImageView
) : ViewBinding {

    /** The advantage shown: setting it writes its label. */
    var viewModel: AdvantageViewModel2? = null
        set(value) {
            field = value
            nameText.text = value?.label
        }

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemCartAdvantageBinding {
            val view = inflater.inflate(R.layout.item_cart_advantage, parent, false)
            if (attachToParent) parent?.addView(view)
            return ItemCartAdvantageBinding(view, view.requireViewById(R.id.cart_item_name), view.requireViewById(R.id.cart_item_delete))
        }
    }
}
