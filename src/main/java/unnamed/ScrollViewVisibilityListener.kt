/*
 * Scroll listener that toggles a view's visibility from the list position. It hides the view at
 * the end of the list on downward scrolls and shows it otherwise.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollViewVisibilityListener(
    private val condition: () -> Boolean,
    private val view: View?,
    private val animated: Boolean
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // While condition returns true, scrolling leaves the view untouched.
        if (condition()) {
            return
        }

        if (dy > 0) {
            val totalItemCount = recyclerView.layoutManager?.itemCount ?: 0
            val visibleItemCount = recyclerView.layoutManager?.childCount ?: 0
            // Throws if the RecyclerView has no LinearLayoutManager, because the cast is
            // unchecked.
            val firstVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

            // childCount includes partly visible rows; for example first 14 plus 6 visible against
            // 20 total gives 20 >= 20 and passes false, while first 10 plus 6 gives 16 and passes
            // true.
            if (firstVisibleItemPosition + visibleItemCount >= totalItemCount) {
                view?.animateToggleVisibility(false, animated)
            } else {
                view?.animateToggleVisibility(true, animated)
            }
        } else {
            // Any scroll with dy <= 0, including purely horizontal ones, passes true.
            view?.animateToggleVisibility(true, animated)
        }
    }
}
