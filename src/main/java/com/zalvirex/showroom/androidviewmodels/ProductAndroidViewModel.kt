package com.zalvirex.showroom.androidviewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.extensions.getVersionCode
import com.zalvirex.showroom.viewmodels.ConnectViewModel
import com.zalvirex.showroom.viewmodels.ProductViewModel
import com.zalvirex.showroom.viewmodels.SearchViewModelV2
import com.cybevel.core.api.repositories.CatalogRepository
import com.cybevel.core.api.repositories.ClientRepository
import com.cybevel.core.api.repositories.MarketplaceRepository
import com.cybevel.core.api.repositories.WapsRepository
import com.cybevel.core.common.CachePolicy
import com.cybevel.core.exposed.models.Product
import com.cybevel.core.exposed.models.Share
import com.cybevel.core.extensions.asyncOptional
import kotlinx.coroutines.async
import unnamed.AppUtils
import unnamed.BaseJobViewModel
import unnamed.DaggerAppComponent
import unnamed.ProductHeaderState
import unnamed.ProductState
import unnamed.ProductsViewModel
import unnamed.SaleModel
import unnamed.ShareViewModelV2
import unnamed.WapsViewModel

/**
 * The product sheet: the product with its favourite state, user and sale, then its recommendations,
 * the merchant's other products and the promotion slot. Also a product's share: the text the
 * server gives for sharing it.
 */
class ProductAndroidViewModel(application: Application) : BaseJobViewModel(application) {

    /** The result of shareProduct: its message is what gets shared. */
    class ShareEvent(val message: Share?)

    val shareEvent = MutableLiveData<ShareEvent>()

    private val component = (application as MobileApplication).appComponent as DaggerAppComponent
    private val catalogRepository: CatalogRepository = component.catalogRepositoryProvider.get()
    private val clientRepository: ClientRepository = component.clientRepositoryProvider.get()
    private val wapsRepository: WapsRepository = component.wapsRepositoryProvider.get()
    private val marketplaceRepository: MarketplaceRepository = component.marketplaceRepositoryProvider.get()

    val productData = MutableLiveData<ProductState>()
    val recommendationsLiveData = MutableLiveData<ProductHeaderState>()
    val merchantProductsLiveData = MutableLiveData<List<ProductViewModel>>()
    val mecapromoLiveData = MutableLiveData<WapsViewModel>()

    var productId: String? = null
    var currentOfferId: String? = null
    /** A marketplace product (MPProductActivity): its sheet and purchase come from the marketplace. */
    var isMarketplace = false

    /** The product shown, once loaded. */
    val productViewModel: ProductViewModel? get() = productData.value?.products?.firstProduct

    /** Loads the product with its favourite state, user and sale, then its merchant's products and promotion slot. */
    fun loadProduct(productId: String?, offerId: String?) {
        this.productId = productId
        this.currentOfferId = offerId
        val id = productId ?: return
        launchJob("job_get_product", policy = JobPolicy.CANCEL_CURRENT) {
            val connectAsync = if (AppUtils.isLoggedIn()) async { clientRepository.getConnect(CachePolicy(true)) } else null
            val favoritesAsync = async { catalogRepository.getProductFavorites(AppUtils.getClientNum()) }
            val products = ProductsViewModel(if (isMarketplace) marketplaceRepository.getProduct(id, offerId)!! else catalogRepository.getProducts(id))
            val sale = products.products.sale
            val product = products.firstProduct
            val wapsAsync = sale?.id?.let { asyncOptional { wapsRepository.wapsForSaleDetail(getVersionCode(), it) } }
            connectViewModel = connectAsync?.await()?.let { ConnectViewModel(it) }
            val isFavorite = favoritesAsync.await().any { it.id == product.id }
            productData.postValue(ProductState(products, isFavorite, connectViewModel, sale?.let { SaleModel(it) }))
            // The merchant's other products, without the one shown.
            product.merchantId?.let { merchantId ->
                val search = catalogRepository.search(null, null, 0, null, merchantId, 0, 0, null, false)
                val result = search.identifiersAlpha?.takeIf { it.isNotEmpty() }?.let { catalogRepository.getProducts(group = it) }
                merchantProductsLiveData.postValue(
                    SearchViewModelV2(search, result).products.map { ProductViewModel(it, sale) }.filter { it.id != product.id }
                )
            }
            wapsAsync?.await()?.let { mecapromoLiveData.postValue(WapsViewModel(it, products.mecaWapsSlot)) }
        }
    }

    fun reloadProduct() = loadProduct(productId, currentOfferId)

    /** The recommendations for the shown product. */
    fun loadRecoProducts() {
        val productId = productViewModel?.id ?: return
        launchJob("job_get_reco_products") {
            recommendationsLiveData.postValue(ProductHeaderState(catalogRepository.recoProductsByProduct(productId)))
        }
    }

    fun addFavorite(saleViewModel: SaleModel, product: Product) = launchJob("job_add_favorite") {
        catalogRepository.addProductFavorite(product, saleViewModel.sale)
    }

    fun shareProduct(productId: String, saleId: Long) {
        launchJob("JOB_SHARE_PRODUCT") {
            val shares = catalogRepository.shareProduct(productId, saleId)
            shareEvent.postValue(ShareEvent(ShareViewModelV2(shares).defaultShare))
        }
    }
}
