package unnamed

import com.cybevel.vortex.exposed.VXFilter
import com.cybevel.vortex.exposed.VXTransaction

/**
 * A web link is handed to WebViewRoutingActivity, which only reads it and finishes: it starts
 * without the flags an earlier route set (its NO_FLAGS).
 */
object WebViewRoutingFilter : VXFilter {
    override suspend fun execute(transaction: VXTransaction) {
        transaction.vxBundle.flags = 0
    }
}
