/*
 * Handles swipes in the cart list. A swiped product gets a TabSelectRunnable that is stored in the
 * adapter's pendingRemovals, posted on the adapter's handler to run after 3000 ms, and its row is
 * redrawn. While a product has a pending entry, getSwipeDirs returns 0, so that row cannot be
 * swiped again.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.zalvirex.showroom.adapters.MPCartProductAdapter

class CartSwipeCallback(
    private val adapter: MPCartProductAdapter
) : SwipeToDeleteCallback() {
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val position = viewHolder.bindingAdapterPosition
        val item = adapter.products.getOrNull(position)

        return if (item == null || !adapter.pendingRemovals.containsKey(item)) {
            super.getSwipeDirs(recyclerView, viewHolder)
        } else {
            0
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        val item = adapter.products.getOrNull(position)

        // A null item means the position is not in products, for example when the position is
        // NO_POSITION (-1), so nothing is scheduled.
        if (item != null && adapter.pendingRemovals[item] == null) {
            adapter.pendingRemovals[item] = TabSelectRunnable(adapter, item).apply {
                adapter.handler.postDelayed(this, 3000)
                adapter.notifyItemChanged(position)
            }
        }
    }
}
