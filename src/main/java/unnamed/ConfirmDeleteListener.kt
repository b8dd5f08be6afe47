package unnamed

import android.content.DialogInterface
import com.zalvirex.showroom.fragments.AddressListFragment
import com.zalvirex.showroom.fragments.ProductFavoritesFragment
import com.zalvirex.showroom.fragments.SaleFavoritesFragment
import com.zalvirex.showroom.viewmodels.ProductViewModel

/**
 * The delete dialog's positive button: removes the address, favorite sale or favorite product
 * of the given row; the constructor used picks which.
 */
class ConfirmDeleteListener private constructor(
    private val kind: Int,
    private val fragment: Any,
    private val item: Any
) : DialogInterface.OnClickListener {
    constructor(fragment: AddressListFragment, summary: AddressSummary) : this(0, fragment, summary)
    constructor(fragment: SaleFavoritesFragment, sale: SaleModel) : this(1, fragment, sale)
    constructor(product: ProductViewModel, fragment: ProductFavoritesFragment) : this(2, fragment, product)

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> (fragment as AddressListFragment).viewModel.removeClientAddress((item as AddressSummary).address)
            1 -> (fragment as SaleFavoritesFragment).viewModel.deleteFavorite(item as SaleModel)
            // A product without id has nothing to delete.
            else -> (item as ProductViewModel).id?.let { (fragment as ProductFavoritesFragment).viewModel.deleteFavorite(it) }
        }
    }
}
