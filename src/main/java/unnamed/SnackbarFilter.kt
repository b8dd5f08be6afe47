/*
 * Vortex filter that marks each transaction it runs on as resolved, with a resource that names the
 * Snackbar class and holds no instance.
 */
package unnamed

import com.google.android.material.snackbar.Snackbar
import com.cybevel.vortex.exposed.VXFilter
import com.cybevel.vortex.exposed.VXResource
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.VXTransactionStatus

object SnackbarFilter : VXFilter {

    override suspend fun execute(transaction: VXTransaction) {
        transaction.apply {
            vxResource = VXResource(null, Snackbar::class.java)
            vxTransactionStatus = VXTransactionStatus.RESOLVED
        }
    }

}
