/*
 * Acts as a transaction filter: when the query has a cartitems key, its value, even null, is saved
 * under PREF_CART_ITEMS.
 */
package unnamed

import com.cybevel.vortex.exposed.VXFilter
import com.cybevel.vortex.exposed.VXTransaction

object CartItemsFilter : VXFilter {
    override suspend fun execute(vxTransaction: VXTransaction) {
        if (vxTransaction.query.containsKey("cartitems")) {
            putString("PREF_CART_ITEMS", vxTransaction.query["cartitems"] as String?)
        }
    }
}
