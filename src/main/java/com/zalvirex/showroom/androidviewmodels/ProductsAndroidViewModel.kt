/*
 * Loads product lists for a catalog screen, either from a search or from a category or sale, and
 * publishes each result through LiveData. The mutable fields hold the current search parameters,
 * and search() overwrites them from its arguments, whose defaults read those same fields, so
 * paging and filter removal reuse the last query. Inside each load, banners, sale, product details
 * and favorites are requested together and awaited into one merged state object. A stored
 * display-mode integer selects the grid span and the item layout. Every favorite add or delete
 * ends by reloading the favorites list.
 */
package com.zalvirex.showroom.androidviewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.getVersionCode
import com.zalvirex.showroom.viewmodels.ProductViewModel
import com.cybevel.core.api.repositories.CatalogRepository
import com.cybevel.core.api.repositories.ClientRepository
import com.cybevel.core.api.repositories.WapsRepository
import com.cybevel.core.common.CachePolicy
import com.cybevel.core.exposed.models.Category
import com.cybevel.core.exposed.models.SearchFilter
import com.cybevel.core.extensions.asyncOptional
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import unnamed.BaseJobViewModel
import unnamed.StatsRepository
import unnamed.ProductsMergedData
import unnamed.SaleModel
import unnamed.SearchState
import unnamed.SizesUiState
import unnamed.SuggestionsViewModel
import unnamed.AppUtils.getClientNum
import unnamed.getInt
import unnamed.toPulsarProduct
import unnamed.getPulsar
import unnamed.AppUtils.isLoggedIn
import unnamed.isTablet

class ProductsAndroidViewModel(application: Application) : BaseJobViewModel(application) {
    var shop: String? = null
    var saleId: Int? = null
    var categoryId: Int? = null
    var label: String? = null
    var category: Category? = null
    var merchantId: Int? = null

    var sale: SaleModel? = null

    var isSearchResult = false
    var startIndex = 0
    var query: String? = null
    var sortId: String? = null
    var filters: List<SearchFilter>? = null
    var shouldAppendData = false

    /**
     * One-shot flag: search() and products() clear it after logging the catalog view, so the stat
     * is logged once each time a caller sets it to true.
     */
    var shouldLoadSale = false

    /**
     * Page counter, recomputed on every search() call.
     */
    var page = 1
    var isRefreshing = false
    /**
     * These are posted from background jobs with postValue, so observers receive updates on the
     * main thread.
     */
    val searchResultLiveData = MutableLiveData<SearchState>()
    val productsLiveData = MutableLiveData<ProductsMergedData>()
    val sizesLiveData = MutableLiveData<SizesUiState>()
    val suggestionsLiveData = MutableLiveData<SuggestionsViewModel>()
    val favoriteProductsLiveData = MutableLiveData<List<ProductViewModel>>()
    val saleLiveData = MutableLiveData<SaleModel>()
    val searchDoneLiveData = MutableLiveData<Boolean>()

    @Inject
    lateinit var catalogRepository: CatalogRepository

    @Inject
    lateinit var wapsRepository: WapsRepository

    @Inject
    lateinit var clientRepository: ClientRepository

    @Inject
    lateinit var statsRepository: StatsRepository

    /**
     * Injection must happen here, before any method reads the lateinit repositories, or those
     * reads would throw.
     */
    init {
        (application as MobileApplication).appComponent.inject(this)
    }

    /**
     * Stored value 0 gives 2 columns on phones and 3 on tablets, 1 gives a single line on phones
     * and 4 columns on tablets, and any other value gives square mode.
     */
    fun getDisplayMode() = when (getInt("displayMode", 0)) {
        0 -> if (isTablet()) "MODE_3_PER_LINE" else "MODE_2_PER_LINE"

        1 -> if (isTablet()) "MODE_4_PER_LINE" else "MODE_LINE"

        else -> "MODE_SQUARE"
    }

    /**
     * A tablet with setting 1 gives MODE_4_PER_LINE, so span 4. MODE_LINE and MODE_SQUARE both
     * fall to span 1.
     */
    fun getSpanCount() = when (getDisplayMode()) {
        "MODE_2_PER_LINE" -> 2
        "MODE_3_PER_LINE" -> 3
        "MODE_4_PER_LINE" -> 4
        else -> 1
    }

    /**
     * Only MODE_LINE uses the line layout; square mode shares the portrait item layout.
     */
    fun getItemLayout() = if (getDisplayMode() == "MODE_LINE") R.layout.item_products_portrait_line else R.layout.item_products_portrait

    fun getFavorites() {
        launchJob("job_favorite") {
            favoriteProductsLiveData.postValue(catalogRepository.getProductFavorites(getClientNum()).map {
                ProductViewModel(it, null)
            })
        }
    }

    /**
     * Order decides the title: a search result wins, and a sale without a category beats a shop.
     */
    fun getTitle() = when {
        isSearchResult -> "Resultats de recherche"
        saleId != null && categoryId == null -> "Tous les produits"
        shop != null -> "Boutique"
        else -> "Categorie"
    }

    /**
     * Search results are tracked under list id "0"; otherwise the sale id is used, or null when
     * there is none.
     */
    fun trackProductList(context: Context, productViewModels: List<ProductViewModel>) {
        getPulsar().viewList(
            productViewModels.map { it.toPulsarProduct(context) },
            if (isSearchResult) "0" else saleId?.toString(),
            getTitle()
        )
    }

    /**
     * maxResult, allData and shouldAppendData reset to their defaults on each call, while the
     * other parameters keep the stored values unless passed.
     */
    fun search(
        query: String? = this.query,
        shop: String? = this.shop,
        saleId: Int? = this.saleId,
        merchantId: Int? = this.merchantId,
        filters: List<SearchFilter>? = this.filters,
        sortId: String? = this.sortId,
        maxResult: Int = 0,
        startIndex: Int = this.startIndex,
        allData: Boolean = false,
        shouldAppendData: Boolean = false,
    ) {
        this.query = query
        this.shop = shop
        this.saleId = saleId
        this.merchantId = merchantId
        this.filters = filters
        this.sortId = sortId
        this.startIndex = startIndex
        this.shouldAppendData = shouldAppendData
        // Page 3 with append gives 4. Page 3 without append and startIndex 40 stays 3, while
        // startIndex 0 or 1 resets it to 1.
        this.page = if (shouldAppendData) this.page + 1 else if (startIndex > 1) this.page else 1
        launchJob("JOB_SEARCH") {
            val wapsJob = saleId?.let {
                asyncOptional {
                    wapsRepository.wapsForSearchList(getVersionCode(), it.toLong())
                }
            }
            // The log needs a positive sale id as well as the flag.
            if (saleId != null && shouldLoadSale && saleId > 0) {
                asyncOptional { statsRepository.logCatalog(saleId.toString()) }
                shouldLoadSale = false
            }
            val saleJob = saleId?.let {
                async { catalogRepository.getSale(it.toLong(), CachePolicy(true)) }
            }
            // A null sale id is sent as 0. The product ids come from this result, so it must
            // finish before the product details request below can start.
            val searchDeferred = catalogRepository.search(
                query,
                shop,
                saleId ?: 0,
                sortId,
                merchantId,
                maxResult,
                startIndex,
                filters,
                allData
            )
            // Without identifiers no product request is made, and SearchState receives null for
            // products.
            val productsJob = searchDeferred.identifiersAlpha?.takeIf {
                it.isNotEmpty()
            }?.let {
                async { catalogRepository.getProducts(group = it) }
            }
            val favoritesJob = async { catalogRepository.getProductFavorites(getClientNum()) }
            // Every job is started before the first await, so the requests run concurrently and
            // the awaits only collect them.
            val searchViewModel = SearchState(searchDeferred,
                productsJob?.await(),
                wapsJob?.await(),
                saleJob?.await(),
                favoritesJob.await()
            )
            // An appended page is merged only when a previous state exists. An empty appended page
            // posts nothing, leaving the shown list unchanged.
            if (shouldAppendData) {
                val searchViewModelValue = searchResultLiveData.value
                if (searchViewModelValue == null) {
                    searchResultLiveData.postValue(searchViewModel)
                } else {
                    // Appends the new page to the products already shown, keeping one entry per product id
                    searchViewModel.searchViewModel.products.takeIf { it.isNotEmpty() }
                        ?.apply {
                            searchViewModel.searchViewModel.products =
                                (searchViewModelValue.searchViewModel.products + this).distinctBy { it.id }
                            searchResultLiveData.postValue(searchViewModel)
                        }
                }
            } else {
                searchResultLiveData.postValue(searchViewModel)
                // The done signal is posted only for fresh searches, never for appended pages.
                searchDoneLiveData.postValue(true)
            }
        }
    }

    /**
     * A product without its model is not added, but favorites are reloaded either way.
     */
    suspend fun addFavorite(
        productViewModel: ProductViewModel,
        saleViewModel: SaleModel,
    ) {
        productViewModel.product?.let {
            catalogRepository.addProductFavorite(
                it,
                saleViewModel.sale
            )
        }
        getFavorites()
    }

    /**
     * The deletion uses the product id and the client number; without an id nothing is deleted,
     * but favorites are still reloaded.
     */
    suspend fun deleteFavorite(productViewModel: ProductViewModel) {
        productViewModel.id?.let {
            catalogRepository.deleteProductFavorite(it, getClientNum())
        }
        getFavorites()
    }

    /**
     * The sale is posted only when the repository returns one; otherwise LiveData keeps its
     * previous value.
     */
    suspend fun getSale(
        id: Long,
    ) =
        catalogRepository.getSale(id, CachePolicy(true))?.let { saleLiveData.postValue(SaleModel(it)) }

    suspend fun size() {
        // Sizes load once: any later call returns while a value is already posted.
        if (sizesLiveData.value != null) return
        val sizes = catalogRepository.size(categoryId ?: 0, saleId ?: 0)
        sizesLiveData.postValue(SizesUiState(sizes))
    }

    fun suggestions() {
        launchJob("JOB_SUGGESTIONS") {
            val suggestions = catalogRepository.suggestions()
            suggestionsLiveData.postValue(SuggestionsViewModel(suggestions))
        }
    }

    /**
     * Filters are removed from the current state's list in place, matching both id and value. The
     * search then restarts at index 0, which also resets page to 1.
     */
    fun removeFilter(filter: SearchFilter) {
        val viewModel = searchResultLiveData.value?.searchViewModel ?: return
        viewModel.filters.removeAll {
            it.id == filter.id && it.value == filter.value
        }
        search(filters = viewModel.filters, startIndex = 0)
    }

    fun clearFilters() {
        val viewModel = searchResultLiveData.value?.searchViewModel ?: return
        // The current state's list is emptied in place before the search reruns from the start.
        viewModel.filters.clear()
        search(filters = viewModel.filters, startIndex = 0)
    }

    /**
     * coroutineScope makes this suspend until every child job ends, and a failing child cancels
     * the rest. The category object's id takes precedence over categoryId.
     */
    suspend fun products() = coroutineScope {
        val catId = category?.id ?: categoryId?.toLong()
        val saleId = this@ProductsAndroidViewModel.saleId
        val wapsJob = catId?.let {
            asyncOptional {
                wapsRepository.wapsForProductList(getVersionCode(), catId)
            }
        }
        // Category wins over sale. With neither, the Throwable is raised inside the async and
        // surfaces at its await, failing the whole scope.
        val productsJob = async {
            if (catId != null) {
                catalogRepository.productsByCategory(catId)
            } else if (saleId != null) {
                catalogRepository.productsBySale(saleId)
            } else {
                throw Throwable("No suitable parameter to get products.")
            }
        }
        val favoritesJob = async { catalogRepository.getProductFavorites(getClientNum()) }
        // The user is fetched only when logged in; otherwise ProductsMergedData gets null.
        val userJob = if (isLoggedIn()) {
            async { clientRepository.getConnect(CachePolicy(true)) }
        } else null

        saleId?.let {
            if (shouldLoadSale && it > 0) {
                asyncOptional { statsRepository.logCatalog(it.toString()) }
                shouldLoadSale = false
            }
        }
        // The merged data is posted only after products and favorites have both been awaited.
        productsLiveData.postValue(ProductsMergedData(
            userJob?.await(),
            productsJob.await(),
            wapsJob?.await(),
            favoritesJob.await()
        ))
    }

    companion object
}
