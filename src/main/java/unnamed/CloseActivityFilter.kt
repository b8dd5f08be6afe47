/*
 * Vortex filter that closes the screen a transaction comes from and marks the transaction
 * resolved. A WebViewActivity first drops its pending action and is resolved only when
 * handleBackNavigation returns true. Any other AppCompatActivity finishes after its transition and
 * is always resolved. Other contexts are left untouched.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.zalvirex.showroom.activity.WebViewActivity
import com.cybevel.vortex.exposed.VXFilter
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.VXTransactionStatus

object CloseActivityFilter : VXFilter {
    override suspend fun execute(transaction: VXTransaction) {
        val activity = transaction.context
        when {
            activity is WebViewActivity -> {
                activity.pendingAction = null
                if (activity.handleBackNavigation()) {
                    transaction.vxTransactionStatus = VXTransactionStatus.RESOLVED
                }
            }
            activity is AppCompatActivity -> {
                activity.supportFinishAfterTransition()
                transaction.vxTransactionStatus = VXTransactionStatus.RESOLVED
            }
        }
    }
}
