package unnamed

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zalvirex.showroom.adapters.CartAdapter
import com.zalvirex.showroom.adapters.CartProductAdapter

/** A product of a classic cart's sale, swiped in [swipeDirs], leaves the cart. */
class ProductSwipeCallback(
    private val cartAdapter: CartAdapter,
    dragDirs: Int,
    swipeDirs: Int,
    private val productsView: RecyclerView
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        (productsView.adapter as? CartProductAdapter)?.removeItem(viewHolder.bindingAdapterPosition)
    }
}
