package unnamed

import android.util.Log
import com.cybevel.vortex.exposed.VXFilter
import com.cybevel.vortex.exposed.VXTransaction

/**
 * Global filter: writes each route taken to the Android log.
 */
object AlogFilter : VXFilter {
    override suspend fun execute(transaction: VXTransaction) {
        Log.d("Vortex", transaction.vxPath.action.toString())
    }
}
