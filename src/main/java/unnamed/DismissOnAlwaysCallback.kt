/*
 * A jdeferred AlwaysCallback that dismisses the sponsor tutorial sheet, allowing state loss, once
 * the transaction promise settles, whether it was resolved or rejected.
 */
package unnamed

import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXTransaction
import org.jdeferred.AlwaysCallback
import org.jdeferred.Promise

class DismissOnAlwaysCallback(
        private val fragment: SponsorTutorialDialogFragment
) : AlwaysCallback<VXTransaction, VXError> {
    override fun onAlways(state: Promise.State?, resolve: VXTransaction?, reject: VXError?) {
        fragment.dismissAllowingStateLoss()
    }
}
