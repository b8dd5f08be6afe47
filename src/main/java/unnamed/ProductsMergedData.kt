/*
 * Builds view models from connect, products, waps and favorites results in one pass at
 * construction. Connect and waps are optional and give null models, while each favorite is wrapped
 * together with the products' sale.
 */
package unnamed

import com.zalvirex.showroom.viewmodels.ConnectViewModel
import com.zalvirex.showroom.viewmodels.ProductViewModel
import com.cybevel.core.api.models.Connect
import com.cybevel.core.exposed.models.Product
import com.cybevel.core.exposed.models.Products
import com.cybevel.core.exposed.models.Waps

class ProductsMergedData(connect: Connect?,
                         products: Products,
                         waps: Waps?,
                         favorites: List<Product>) {

    val connectViewModel: ConnectViewModel? = connect?.let { ConnectViewModel(it) }

    val productsModel = ProductsViewModel(products)

    /**
     * Declared var, unlike the other models, so it can be reassigned after construction.
     */
    var wapsModel = waps?.let { WapsViewModel(it, null) }

    val productViewModels = favorites.map { ProductViewModel(it, products.sale) }

}
