/*
 * Wraps a share list and picks the share to use by default.
 */
package unnamed

import com.cybevel.core.exposed.models.Share
import com.cybevel.core.exposed.models.Shares

data class ShareViewModelV2(val shares: Shares) {
    /**
     * Prefers the first share typed "default", else the first share; it is null when the list is
     * null or empty.
     */
    val defaultShare: Share? =
        shares.shares?.firstOrNull { it.type == "default" } ?: shares.shares?.getOrNull(0)
}
