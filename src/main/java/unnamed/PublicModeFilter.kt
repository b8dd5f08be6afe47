/*
 * Navigation filter that adds the public_mode boolean extra, set to true, to every transaction it
 * runs on.
 */
package unnamed

import com.cybevel.vortex.exposed.VXFilter
import com.cybevel.vortex.exposed.VXTransaction

object PublicModeFilter : VXFilter {

    override suspend fun execute(transaction: VXTransaction) {
        transaction.addBooleanExtra("public_mode", true)
    }
}
