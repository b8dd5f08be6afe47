/*
 * Bundles one DailySales record with a RemoteConfig as a single immutable value.
 */
package unnamed

import com.cybevel.core.api.models.DailySales

data class DailySalesData (
    val dailySales: DailySales,
    val config: RemoteConfig
)
