/*
 * Click handler for the search bar row: action 0 clears the search text, and any other action
 * passes the search text view to postSafely.
 */
package unnamed

import android.view.View
import com.zalvirex.showroom.adapters.SaleNotificationAdapter

class SearchBarClickListener(
    private val holder: SaleNotificationAdapter.SearchBarViewHolder,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                holder.binding.searchText.text = null
            }
            else -> {
                postSafely(holder.binding.searchText)
            }
        }
    }
}
