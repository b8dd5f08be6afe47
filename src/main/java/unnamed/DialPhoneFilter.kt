/*
 * A Vortex filter that turns a "number" query parameter into a dial intent and marks the
 * transaction resolved, with that intent as its resource.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import com.zalvirex.showroom.MobileApplication
import com.cybevel.vortex.exposed.VXFilter
import com.cybevel.vortex.exposed.VXResource
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.VXTransactionStatus

class DialPhoneFilter(val application: MobileApplication) : VXFilter {
    override suspend fun execute(vxTransaction: VXTransaction) {
        vxTransaction.getQueryString("number")?.let {
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$it")
            }

            // Without a number, or without an activity that handles the dial intent, the
            // transaction is left untouched.
            if (intent.resolveActivity(application.packageManager) != null) {
                vxTransaction.vxResource = VXResource(null, intent)
                vxTransaction.vxTransactionStatus = VXTransactionStatus.RESOLVED
            }
        }
    }
}
