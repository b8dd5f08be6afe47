/*
 * RecyclerView helpers for scrolling to the top and for keeping exactly one item decoration. A
 * third helper wires a floating action button that hides at either end of the list and otherwise
 * follows the scroll direction.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton

fun RecyclerView.scrollToTop() = scrollToPosition(0)

fun RecyclerView.setSingleItemDecoration(decoration: RecyclerView.ItemDecoration) {
    // Index 0 is always removed, so the loop ends once the list is empty, whatever the starting
    // count.
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }

    addItemDecoration(decoration)
}

fun RecyclerView.setupFabScrolling(fab: FloatingActionButton?, onClick: () -> Unit) {
    fab?.setOnClickListener { onClick() }

    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Without a LinearLayoutManager or an adapter the visible range is unknown, so the
            // button is left as it is.
            val lm = layoutManager as? LinearLayoutManager ?: return
            val adapter = adapter ?: return

            when {
                // Take a list of 20 items: a first visible position of 0 or a last visible
                // position of 19 hides the button, even when scrolling has stopped.
                lm.findFirstVisibleItemPosition() == 0 || lm.findLastVisibleItemPosition() == adapter.itemCount - 1 -> {
                    fab?.hide()
                }
                // Away from both ends, the button comes back once scrolling settles.
                newState == RecyclerView.SCROLL_STATE_IDLE -> {
                    fab?.show()
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val lm = layoutManager as? LinearLayoutManager ?: return
            val adapter = adapter ?: return

            when {
                lm.findFirstVisibleItemPosition() == 0 || lm.findLastVisibleItemPosition() == adapter.itemCount - 1 -> {
                    fab?.hide()
                }
                // Scrolling down (dy > 0) hides the button and scrolling up shows it; dy of 0
                // changes nothing.
                dy > 0 -> fab?.hide()
                dy < 0 -> fab?.show()
            }
        }
    })
}
