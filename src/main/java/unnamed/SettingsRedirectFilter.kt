/*
 * Resolves any transaction to the system Settings screen by setting a resource that holds a
 * Settings intent and marking the transaction RESOLVED.
 */
package unnamed

import android.content.Intent
import android.provider.Settings
import com.cybevel.vortex.exposed.VXFilter
import com.cybevel.vortex.exposed.VXResource
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.VXTransactionStatus

object SettingsRedirectFilter : VXFilter {

    override suspend fun execute(transaction: VXTransaction) {
        transaction.vxResource = VXResource(
            null,
            Intent(Settings.ACTION_SETTINGS)
        )

        transaction.vxTransactionStatus = VXTransactionStatus.RESOLVED
    }
}
