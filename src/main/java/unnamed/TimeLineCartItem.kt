package unnamed

import android.view.View
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.TimelineBindLambda

/**
 * Every instance has id -1L. Binding is handed to TimelineBindLambda, which gets this
 * item.
 */
data class TimeLineCartItem(
    val state: Int
) : ViewBindingItem<TimelineCartItemBinding>(-1L) {

    override fun getLayout(): Int = R.layout.item_cart_timeline

    override fun createBinding(view: View) = TimelineCartItemBinding.bind(view)

    override fun bind(binding: TimelineCartItemBinding, position: Int) {
        TimelineBindLambda(this)(binding)
    }
}
