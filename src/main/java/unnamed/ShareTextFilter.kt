/*
 * Navigation filter that shares the transaction's title and text query values and then marks the
 * transaction resolved. The companion holds one shared instance.
 */
package unnamed

import com.zalvirex.showroom.extensions.shareText
import com.cybevel.vortex.exposed.VXFilter
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.VXTransactionStatus

class ShareTextFilter : VXFilter {
    override suspend fun execute(transaction: VXTransaction) {
        transaction.context.shareText(
                transaction.getQueryString("title"),
                transaction.getQueryString("text")
        )
        transaction.vxTransactionStatus = VXTransactionStatus.RESOLVED
    }

    companion object {
        val instance = ShareTextFilter()
    }
}
