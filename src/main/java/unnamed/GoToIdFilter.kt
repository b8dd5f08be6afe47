/*
 * Vortex filter that stores the given navigation target id as an int extra and points the
 * transaction at HomeRoutingActivity as its destination.
 */
package unnamed

import com.zalvirex.showroom.activity.HomeRoutingActivity
import com.cybevel.vortex.exposed.VXFilter
import com.cybevel.vortex.exposed.VXResource
import com.cybevel.vortex.exposed.VXTransaction

class GoToIdFilter(private val goToId: Int) : VXFilter {

    override suspend fun execute(transaction: VXTransaction) {
        transaction.addIntExtra("EXTRA_NAVIGATION_GO_TO_ID", goToId)
        transaction.vxResource = VXResource(HomeRoutingActivity::class.java)
    }
}
