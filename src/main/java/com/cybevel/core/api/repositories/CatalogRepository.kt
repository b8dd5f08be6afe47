package com.cybevel.core.api.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.cybevel.core.api.models.DailySales
import com.cybevel.core.api.services.CatalogService
import com.cybevel.core.common.CachePolicy
import com.cybevel.core.db.models.SearchHistoryDB
import com.cybevel.core.db.models.toProduct
import com.cybevel.core.db.models.toProductDB
import com.cybevel.core.db.models.toSaleDB
import com.cybevel.core.db.models.toSaleModel
import com.cybevel.core.db.models.toModel
import com.cybevel.core.exposed.models.Grids
import com.cybevel.core.exposed.models.Infinity
import com.cybevel.core.exposed.models.Menu
import com.cybevel.core.exposed.models.Product
import com.cybevel.core.exposed.models.Products
import com.cybevel.core.exposed.models.Quantity
import com.cybevel.core.exposed.models.ProductsSearchResult
import com.cybevel.core.exposed.models.Recommendations
import com.cybevel.core.exposed.models.Sale
import com.cybevel.core.exposed.models.SearchAutocomplete
import com.cybevel.core.exposed.models.SearchAutocompleteItem
import com.cybevel.core.exposed.models.SearchResult
import com.cybevel.core.exposed.models.Shares
import com.cybevel.core.exposed.models.Sizes
import com.cybevel.core.exposed.models.Story
import com.cybevel.core.exposed.models.Suggestions
import com.cybevel.core.extensions.processResultWithDefaults
import com.cybevel.core.local.models.Sales
import com.cybevel.core.local.models.SalesContent
import unnamed.AppUtils
import unnamed.CatalogDao
import unnamed.RequestFactory

/**
 * The catalogue over catalog.svc (sales, grids, menus, products, search, story, shares, sizes) and
 * the client's favourite sales and products and search history, held in the core database.
 * Network answers that the pages read again are kept in memory for the calls whose policy reads
 * the cache.
 */
class CatalogRepository(
    private val catalogService: CatalogService,
    private val requestFactory: RequestFactory,
    private val catalogDao: CatalogDao
) : BaseRepository(1) {

    private var homeSales: Sales? = null
    private val salesById = mutableMapOf<Long, Sales>()
    private val salesContents = mutableMapOf<Long, SalesContent>()
    private val grids = mutableMapOf<String, Grids>()
    private val productsById = mutableMapOf<String, Products>()
    private val stories = mutableMapOf<Long, Story>()
    private val sharesBySale = mutableMapOf<Long, Shares>()
    private var menu: Menu? = null
    private var shares: Shares? = null
    private var infinity: Infinity? = null

    /** The client's favourite sales by id, as the database changes. */
    val sales: LiveData<Map<Long, Sale>> = catalogDao.favoriteSalesLive(AppUtils.getClientNum())
        .map { list -> list.associate { it.id to it.toSaleModel() } }

    /** The client's favourite products by id, as the database changes. */
    val products: LiveData<Map<String, Product>> = catalogDao.favoriteProductsLive(AppUtils.getClientNum())
        .map { list -> list.associate { it.id to it.toProduct() } }

    fun clearCache() {
        homeSales = null
        salesById.clear()
        salesContents.clear()
        grids.clear()
        productsById.clear()
        stories.clear()
        sharesBySale.clear()
        menu = null
        shares = null
        infinity = null
    }

    private fun headers() = requestFactory.headers()

    suspend fun dailySales(cachePolicy: CachePolicy<DailySales> = CachePolicy(false)): DailySales = cachePolicy.apply {
        fetch { catalogService.fetchDailySales(headers()).processResultWithDefaults() }
    }.resolve()

    suspend fun sales(policy: CachePolicy<Sales> = CachePolicy(false)): Sales = policy.apply {
        read { homeSales }
        fetch { catalogService.fetchSales(headers()).processResultWithDefaults() }
        store { homeSales = it }
    }.resolve()

    suspend fun sales(saleId: Long, policy: CachePolicy<Sales> = CachePolicy(false)): Sales = policy.apply {
        read { salesById[saleId] }
        fetch { catalogService.fetchSaleById(headers(), saleId).processResultWithDefaults() }
        store { salesById[saleId] = it }
    }.resolve()

    suspend fun salesContent(saleId: Long, policy: CachePolicy<SalesContent> = CachePolicy(false)): SalesContent =
        policy.apply {
            read { salesContents[saleId] }
            fetch { catalogService.fetchSaleContent(headers(), saleId).processResultWithDefaults() }
            store { salesContents[saleId] = it }
        }.resolve()

    /** The sale [id], from its own page. */
    suspend fun getSale(id: Long, policy: CachePolicy<Sales> = CachePolicy(false)): Sale? =
        sales(id, policy).vplist?.data?.sales?.firstOrNull { it.id == id }

    /** The sales of [ids] among the home's sales. */
    suspend fun getSalesByIds(policy: CachePolicy<List<Sale>>, ids: List<Long>): List<Sale> = policy.apply {
        fetch { sales(CachePolicy(true)).vplist?.data?.sales.orEmpty().filter { it.id in ids } }
    }.resolve()

    private suspend fun grid(key: String, force: Boolean, policy: CachePolicy<Grids>, fetcher: suspend () -> Grids): Grids {
        if (force) grids.remove(key)
        return policy.apply {
            read { grids[key] }
            fetch(fetcher)
            store { grids[key] = it }
        }.resolve()
    }

    suspend fun grid(universeId: Int, filterId: Int?, force: Boolean, policy: CachePolicy<Grids>): Grids =
        grid("universe/$universeId/$filterId", force, policy) {
            catalogService.fetchFilteredGrid(headers(), universeId, filterId).processResultWithDefaults()
        }

    suspend fun grid(gridId: String?, force: Boolean, policy: CachePolicy<Grids>): Grids =
        grid("grid/$gridId", force, policy) {
            (gridId?.let { catalogService.fetchGridById(headers(), it) } ?: catalogService.fetchGrids(headers()))
                .processResultWithDefaults()
        }

    suspend fun gridUrl(url: String, policy: CachePolicy<Grids>): Grids =
        grid("url/$url", false, policy) { catalogService.fetchGridByUrl(headers(), url).processResultWithDefaults() }

    suspend fun menu(policy: CachePolicy<Menu> = CachePolicy(false)): Menu = policy.apply {
        read { menu }
        fetch { catalogService.fetchMenus(headers()).processResultWithDefaults() }
        store { menu = it }
    }.resolve()

    suspend fun suggestions(): Suggestions = catalogService.fetchSuggestions(headers()).processResultWithDefaults()

    suspend fun search(query: String?, shop: Any?, saleId: Any?, sortId: Any?, merchantId: Any?, maxResult: Any?,
                       startIndex: Any?, filters: Any?, allData: Any?): SearchResult {
        val body = mapOf("query" to query, "shop" to shop, "saleid" to saleId, "sortid" to sortId,
            "merchantid" to merchantId, "maxresult" to maxResult, "startindex" to startIndex,
            "filters" to filters, "alldata" to allData)
        return catalogService.searchProducts(headers(), body.filterValues { it != null }.mapValues { it.value!! })
            .processResultWithDefaults()
    }

    suspend fun autocomplete(query: String): SearchAutocomplete =
        catalogService.fetchSearchAutocomplete(headers(), mapOf("query" to query)).processResultWithDefaults()

    suspend fun productsBySale(saleId: Int): Products = catalogService.fetchProductsBySale(headers(), saleId).processResultWithDefaults()

    suspend fun productsByCategory(categoryId: Long): Products =
        catalogService.fetchProductsByCategory(headers(), categoryId).processResultWithDefaults()

    suspend fun getProducts(id: String, policy: CachePolicy<Products> = CachePolicy(false)): Products = policy.apply {
        read { productsById[id] }
        fetch { catalogService.fetchProduct(headers(), id).processResultWithDefaults() }
        store { productsById[id] = it }
    }.resolve()

    suspend fun quantity(productId: String): Quantity =
        catalogService.fetchQuantity(headers(), mapOf("prod_id" to productId)).processResultWithDefaults()

    suspend fun getProducts(group: List<String>): ProductsSearchResult =
        catalogService.fetchProductsByIds(headers(), mapOf("ids" to group)).processResultWithDefaults()

    suspend fun recoProductsBySale(saleId: Long): Recommendations =
        catalogService.fetchRecommendationsBySale(headers(), saleId).processResultWithDefaults()

    suspend fun recoProductsByProduct(productId: String): Recommendations =
        catalogService.fetchRecommendationsByProduct(headers(), productId).processResultWithDefaults()

    suspend fun story(saleId: Long, policy: CachePolicy<Story> = CachePolicy(false)): Story = policy.apply {
        read { stories[saleId] }
        fetch { catalogService.fetchStory(headers(), mapOf("saleid" to saleId)).processResultWithDefaults() }
        store { stories[saleId] = it }
    }.resolve()

    suspend fun shares(policy: CachePolicy<Shares> = CachePolicy(false)): Shares = policy.apply {
        read { shares }
        fetch { catalogService.fetchShares(headers(), emptyMap()).processResultWithDefaults() }
        store { shares = it }
    }.resolve()

    suspend fun shareSale(saleId: Long, policy: CachePolicy<Shares> = CachePolicy(false)): Shares = policy.apply {
        read { sharesBySale[saleId] }
        fetch { catalogService.fetchShares(headers(), mapOf("saleid" to saleId)).processResultWithDefaults() }
        store { sharesBySale[saleId] = it }
    }.resolve()

    suspend fun shareProduct(productId: String, saleId: Long): Shares =
        catalogService.fetchShares(headers(), mapOf("productid" to productId, "saleid" to saleId)).processResultWithDefaults()

    suspend fun size(categoryId: Number, saleId: Number): Sizes =
        catalogService.fetchSizes(headers(), mapOf("catid" to categoryId, "saleid" to saleId)).processResultWithDefaults()

    suspend fun getInfinity(policy: CachePolicy<Infinity> = CachePolicy(false)): Infinity = policy.apply {
        read { infinity }
        fetch { catalogService.fetchInfinity(headers()).processResultWithDefaults() }
        store { infinity = it }
    }.resolve()

    // Favourite sales

    suspend fun favoriteSales(clientNum: Long, policy: CachePolicy<List<Sale>> = CachePolicy(false)): List<Sale> =
        policy.apply { fetch { catalogDao.favoriteSales(clientNum).map { it.toSaleModel() } } }.resolve()

    suspend fun addFavorite(sale: Sale) {
        sale.favorite = true
        sale.favoriteDate = System.currentTimeMillis()
        catalogDao.insertSale(sale.toSaleDB())
    }

    suspend fun deleteFavorite(sale: Sale) {
        sale.favorite = false
        catalogDao.deleteSale(sale.id ?: 0, AppUtils.getClientNum())
    }

    suspend fun updateSale(sale: Sale, clientNum: Long) = catalogDao.insertSale(sale.toSaleDB().copy(userId = clientNum))

    /** Purges the client's favourite sales whose expiration has passed. */
    suspend fun clearFavorites(clientNum: Long) = catalogDao.clearSales(clientNum, System.currentTimeMillis())

    // Favourite products

    suspend fun addProductFavorite(product: Product, sale: Sale? = null) {
        if (product.favoriteDate == 0L) product.favoriteDate = System.currentTimeMillis()
        val stored = product.toProductDB()
        catalogDao.insertProduct(stored.copy(saleName = stored.saleName ?: sale?.name))
    }

    suspend fun deleteProductFavorite(productId: String, clientNum: Long) = catalogDao.deleteProduct(productId, clientNum)

    suspend fun getProductFavorites(clientNum: Long): List<Product> = catalogDao.favoriteProducts(clientNum).map { it.toProduct() }

    /** Purges the client's favourite products whose expiration has passed. */
    suspend fun clearProductFavorites(clientNum: Long) = catalogDao.clearProducts(clientNum, System.currentTimeMillis())

    // Search history

    suspend fun searchHistory(): List<SearchAutocompleteItem> = catalogDao.searchHistory(HISTORY_SIZE).map { it.toModel() }

    suspend fun saveHistory(query: String) {
        catalogDao.deleteSearch(query)
        catalogDao.insertSearch(SearchHistoryDB(0, query, System.currentTimeMillis()))
    }

    companion object {
        const val HISTORY_SIZE = 10
    }
}
