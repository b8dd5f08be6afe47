/*
 * Routes any transaction whose query has srpbrowser equal to "1" to an ACTION_VIEW intent on the
 * path's URL and marks it resolved; other transactions pass through unchanged.
 */
package unnamed

import android.content.Intent
import com.cybevel.vortex.exposed.VXFilter
import com.cybevel.vortex.exposed.VXResource
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.VXTransactionStatus

object SrpBrowserFilter: VXFilter {
    override suspend fun execute(vxTransaction: VXTransaction) {
        if (vxTransaction.query["srpbrowser"] == "1") {
            vxTransaction.vxResource = VXResource(
                null,
                Intent(Intent.ACTION_VIEW, vxTransaction.vxPath.url)
            )
            vxTransaction.vxTransactionStatus = VXTransactionStatus.RESOLVED
        }
    }
}
