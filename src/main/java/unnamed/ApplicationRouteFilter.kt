package unnamed

import android.app.Application
import android.content.Intent
import com.cybevel.vortex.exposed.VXFilter
import com.cybevel.vortex.exposed.VXTransaction

/**
 * Global filter: a route started from the application itself (a widget, a notification) has no
 * screen to start from, so its activity opens in a new task.
 */
class ApplicationRouteFilter(private val application: Application) : VXFilter {
    override suspend fun execute(transaction: VXTransaction) {
        if (transaction.context == application) {
            transaction.vxBundle.flags = transaction.vxBundle.flags or Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }
}
