package unnamed

import android.content.Context
import androidx.work.WorkManager
import com.cybevel.core.exposed.models.Sale

/**
 * The opening notifications scheduled for sales; each is a work request tagged with its sale id.
 */
object SaleNotificationScheduler {
    /**
     * Cancels whatever notification is scheduled for [sale].
     */
    @JvmStatic
    fun removeSale(context: Context, sale: Sale) {
        WorkManager.getInstance(context).cancelAllWorkByTag("sale_notification_" + sale.id)
    }
}
