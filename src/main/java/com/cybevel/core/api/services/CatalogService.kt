/*
 * Declares the catalog HTTP calls as suspend functions: products, sales, grids, search,
 * recommendations, stories, shares, sizes and menus. Each takes the caller's header map and
 * returns a Response. Every path starts with PATH except fetchInfinity, which uses OLDPATH.
 * Several calls reach one path and differ only by query parameter: grid is requested bare, by url,
 * by gridid, or by universid with filterid; products by saleid or catid; and recommendations by
 * saleid or productid.
 */
package com.cybevel.core.api.services

import com.cybevel.core.api.models.DailySales
import com.cybevel.core.exposed.models.Grids
import com.cybevel.core.exposed.models.Infinity
import com.cybevel.core.exposed.models.Menu
import com.cybevel.core.exposed.models.Products
import com.cybevel.core.exposed.models.ProductsSearchResult
import com.cybevel.core.exposed.models.Quantity
import com.cybevel.core.exposed.models.Recommendations
import com.cybevel.core.exposed.models.Response
import com.cybevel.core.exposed.models.SearchAutocomplete
import com.cybevel.core.exposed.models.SearchResult
import com.cybevel.core.exposed.models.Shares
import com.cybevel.core.exposed.models.Sizes
import com.cybevel.core.exposed.models.Story
import com.cybevel.core.exposed.models.Suggestions
import com.cybevel.core.local.models.Sales
import com.cybevel.core.local.models.SalesContent
import unnamed.Body
import retrofit2.http.Query
import unnamed.Get
import unnamed.HeaderMap
import unnamed.Path
import unnamed.Post

/**
 * Needed because several methods take Map<String, Any>, which Kotlin would otherwise expose as
 * Map<String, ? extends Object> in the JVM signature.
 */
@JvmSuppressWildcards
interface CatalogService {

    /**
     * The id fills the {id} segment, so id "42" requests catalog.svc/product2/42.
     */
    @Get("${PATH}product2/{id}")
    suspend fun fetchProduct(
        @HeaderMap header: Map<String, String>,
        @Path("id") id: String,
    ): Response<Products>

    @Get("${PATH}widgetdailysales")
    suspend fun fetchDailySales(
        @HeaderMap header: Map<String, String>,
    ): Response<DailySales>

    @Post("${PATH}quantity")
    suspend fun fetchQuantity(
        @HeaderMap header: Map<String, String>,
        @Body body: Map<String, Any>,
    ): Response<Quantity>

    @Post("${PATH}productsbyids2")
    suspend fun fetchProductsByIds(
        @HeaderMap header: Map<String, String>,
        @Body body: Map<String, Any>,
    ): Response<ProductsSearchResult>

    @Get("${PATH}products")
    suspend fun fetchProductsBySale(
        @HeaderMap header: Map<String, String>,
        @Query("saleid") saleId: Int
    ): Response<Products>

    @Get("${PATH}grid")
    suspend fun fetchGrids(
        @HeaderMap header: Map<String, String>,
    ): Response<Grids>

    /**
     * The trailing slash is part of the path, so with no id this requests
     * catalog.svc/salecontent2/. fetchSaleById appends an id to the same prefix and also returns
     * Sales.
     */
    @Get("${PATH}salecontent2/")
    suspend fun fetchSales(
        @HeaderMap header: Map<String, String>,
    ): Response<Sales>

    @Get("${PATH}suggestions")
    suspend fun fetchSuggestions(
        @HeaderMap header: Map<String, String>,
    ): Response<Suggestions>

    @Get("${PATH}recommendations")
    suspend fun fetchRecommendationsBySale(
        @HeaderMap header: Map<String, String>,
        @Query("saleid") saleId: Long
    ): Response<Recommendations>

    @Post("${PATH}getsearch")
    suspend fun searchProducts(
        @HeaderMap header: Map<String, String>,
        @Body body: Map<String, Any>,
    ): Response<SearchResult>

    /**
     * Shares the recommendations path with fetchRecommendationsBySale; the productid key takes the
     * place of saleid.
     */
    @Get("${PATH}recommendations")
    suspend fun fetchRecommendationsByProduct(
        @HeaderMap header: Map<String, String>,
        @Query("productid") productId: String
    ): Response<Recommendations>

    @Get("${PATH}grid")
    suspend fun fetchGridByUrl(
        @HeaderMap header: Map<String, String>,
        @Query("url") url: String
    ): Response<Grids>

    @Post("${PATH}story")
    suspend fun fetchStory(
        @HeaderMap header: Map<String, String>,
        @Body body: Map<String, Any>
    ): Response<Story>

    /**
     * filtreId is nullable, and with the retrofit2 Query annotation a null value drops filterid
     * from the URL. So gridId 3 with null gives grid?universid=3.
     */
    @Get("${PATH}grid")
    suspend fun fetchFilteredGrid(
        @HeaderMap header: Map<String, String>,
        @Query("universid") gridId: Int,
        @Query("filterid") filtreId: Int?
    ): Response<Grids>

    /**
     * Uses the same products path as fetchProductsBySale, but is keyed by catid with a Long
     * instead of saleid with an Int.
     */
    @Get("${PATH}products")
    suspend fun fetchProductsByCategory(
        @HeaderMap header: Map<String, String>,
        @Query("catid") categoryId: Long
    ): Response<Products>

    @Post("${PATH}share")
    suspend fun fetchShares(
        @HeaderMap header: Map<String, String>,
        @Body body: Map<String, Any>
    ): Response<Shares>

    /**
     * Reads the salecontent path rather than salecontent2, and returns SalesContent rather than
     * Sales.
     */
    @Get("${PATH}salecontent/{id}")
    suspend fun fetchSaleContent(
        @HeaderMap header: Map<String, String>,
        @Path("id") id: Long
    ): Response<SalesContent>

    @Get("${PATH}salecontent2/{id}")
    suspend fun fetchSaleById(
        @HeaderMap header: Map<String, String>,
        @Path("id") id: Long
    ): Response<Sales>

    /**
     * The only call built on OLDPATH, giving vente.svc/getInfinity; it posts with headers and no
     * body.
     */
    @Post("${OLDPATH}getInfinity")
    suspend fun fetchInfinity(
        @HeaderMap header: Map<String, String>
    ): Response<Infinity>

    @Post("${PATH}getautocomplete")
    suspend fun fetchSearchAutocomplete(
        @HeaderMap header: Map<String, String>,
        @Body body: Map<String, Any>
    ): Response<SearchAutocomplete>

    @Get("${PATH}menus")
    suspend fun fetchMenus(
        @HeaderMap header: Map<String, String>,
    ): Response<Menu>

    /**
     * Has the same method, path, parameters and return type as fetchShares, so both send an
     * identical request.
     */
    @Post("${PATH}share")
    suspend fun fetchSharesAlt(
        @HeaderMap header: Map<String, String>,
        @Body body: Map<String, Any>
    ): Response<Shares>

    @Post("${PATH}size")
    suspend fun fetchSizes(
        @HeaderMap header: Map<String, String>,
        @Body body: Map<String, Any>
    ): Response<Sizes>

    /**
     * gridId is a String sent under the gridid key, whereas fetchFilteredGrid sends an Int under
     * universid.
     */
    @Get("${PATH}grid")
    suspend fun fetchGridById(
        @HeaderMap header: Map<String, String>,
        @Query("gridid") gridId: String
    ): Response<Grids>

    companion object {
        const val PATH = "catalog.svc/"
        // Used only by fetchInfinity.
        const val OLDPATH = "vente.svc/"
    }
}
