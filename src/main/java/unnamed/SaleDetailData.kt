/*
 * Groups the connect view model, sale model and favorite flag.
 */
package unnamed

import com.zalvirex.showroom.viewmodels.ConnectViewModel

data class SaleDetailData(
    val connect: ConnectViewModel?,
    val saleViewModel: SaleModel?,
    val isFavorite: Boolean
)
