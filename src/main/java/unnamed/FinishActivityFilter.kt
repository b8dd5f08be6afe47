/*
 * When the transaction's context is an AppCompatActivity, finishes it after any transition and
 * marks the transaction resolved; otherwise nothing changes.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.cybevel.vortex.exposed.VXFilter
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.VXTransactionStatus

object FinishActivityFilter : VXFilter {
    override suspend fun execute(transaction: VXTransaction) {
        (transaction.context as? AppCompatActivity)?.apply {
            supportFinishAfterTransition()
            transaction.vxTransactionStatus = VXTransactionStatus.RESOLVED
        }
    }
}
