/*
 * Navigation filter that marks every transaction passing through it with the file chooser boolean
 * extra set to true.
 */
package unnamed

import com.cybevel.vortex.exposed.VXFilter
import com.cybevel.vortex.exposed.VXTransaction

object FileChooserFilter : VXFilter {

    override suspend fun execute(transaction: VXTransaction) {
        transaction.addBooleanExtra("com.zalvirex.showroom.EXTRA_FILE_CHOOSER", true)
    }
}
