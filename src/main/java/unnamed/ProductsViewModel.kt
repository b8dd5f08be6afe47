package unnamed

import com.zalvirex.showroom.viewmodels.ProductViewModel
import com.cybevel.core.exposed.models.Products

data class ProductsViewModel(
    val products: Products
) {
    val mecaWapsSlot = products.mecaWapsSlot

    /** [ProductViewModel] of the first product */
    val firstProduct: ProductViewModel =
        products.products?.firstOrNull()?.let { ProductViewModel(it, products.sale) }
            ?: throw Throwable("ProductViewModelV2 : WS responded but product id not found")

    /** The product the sheet shows: the first one. */
    val productViewModel: ProductViewModel get() = firstProduct

    /** [ProductViewModel] List that mirrors [products] contents */
    val productViewModels = products.products?.map { ProductViewModel(it, products.sale) }.orEmpty()

    /** sale id, 0 if missing */
    val saleId = products.sale?.id ?: 0L

    /** brand id of the sale, 0 if missing */
    val brandId = products.sale?.brandid ?: 0L

    /** [true] if there is a filter that needs to be applied */
    val hasFilter = products.hasFilter ?: false

    /** disclaimer configuration */
    val disclaimer = products.disclaimer

    /** [true] if the disclaimer has a type that [DisclaimerStore] has not recorded as accepted */
    val isDisclaimerTypeActive = disclaimer?.type?.let { !DisclaimerStore.isAccepted(it.toLong()) } ?: false

    /** A disclaimer not yet accepted is shown before the product. */
    val hasDisclaimer: Boolean get() = isDisclaimerTypeActive

    /** Url of the sale's first brand media */
    val brandImageUrl = products.sale?.brand?.getOrNull(0)?.url

    /** name of the sale, empty if missing */
    val saleName = products.sale?.name ?: ""
}
