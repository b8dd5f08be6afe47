/*
 * A route holding a path parsed from the route string, a resolver and a mutable list of filters.
 */
package unnamed

import com.cybevel.vortex.exposed.VXFilter
import com.cybevel.vortex.exposed.VXPath
import java.util.Collections

class VXRoute(
    route: String,
    var resolver: TransactionResolver,
    vararg filterArgs: VXFilter
) {
    var path: VXPath
    var filters: MutableList<VXFilter> = ArrayList()


    /**
     * Only path decides equality and hash, so routes with the same path but different resolvers or
     * filters count as equal in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if ((javaClass != other?.javaClass)) {
            return false
        }

        val route = other as VXRoute

        return ((this.path == route.path))
    }

    override fun hashCode(): Int {
        return path.hashCode()
    }

    init {
        path = VXPath(route)

        // Copies the vararg filters into this route's own list; with no filters the list stays
        // empty.
        Collections.addAll(this.filters, *filterArgs)
    }
}
