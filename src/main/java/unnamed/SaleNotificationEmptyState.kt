package unnamed

import android.view.View

/**
 * Shows the brand list only while its adapter has rows (a null model gives none).
 */
fun SaleNotificationBinding.updateEmptyState() {
    brands.visibility = if ((brands.adapter?.itemCount ?: 0) > 0) View.VISIBLE else View.GONE
}
