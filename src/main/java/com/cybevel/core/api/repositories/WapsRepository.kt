package com.cybevel.core.api.repositories

import com.cybevel.core.common.CachePolicy
import com.cybevel.core.exposed.models.Waps
import com.cybevel.core.extensions.processResultWithDefaults
import unnamed.RequestFactory
import unnamed.WapsService

/**
 * The media slots of each page, from the Waps host, in the body that WapsServices sends: the
 * device and language from the headers, the page, and the sale or category when there is one.
 * The home's slots are kept in memory for the calls whose policy reads the cache.
 */
class WapsRepository(
    private val wapsService: WapsService,
    private val requestFactory: RequestFactory
) : BaseRepository(1) {

    private var homeWaps: Waps? = null

    fun clearCache() {
        homeWaps = null
    }

    suspend fun wapsForHome(versionCode: Int, saleId: Long?, productId: Int?, policy: CachePolicy<Waps> = CachePolicy(false)): Waps =
        policy.apply {
            read { homeWaps }
            fetch { waps(PAGE_HOME, versionCode, saleId, productId) }
            store { homeWaps = it }
        }.resolve()

    suspend fun wapsForSaleDetail(versionCode: Int, saleId: Long): Waps = waps(PAGE_SALE_DETAIL, versionCode, saleId)

    suspend fun wapsForProductList(versionCode: Int, categoryId: Long): Waps =
        waps(PAGE_PRODUCT_LIST, versionCode, extra = mapOf("CatId" to categoryId))

    suspend fun wapsForSearchList(versionCode: Int, saleId: Long): Waps = waps(PAGE_SEARCH_LIST, versionCode, saleId)

    suspend fun wapsForCart(versionCode: Int, policy: CachePolicy<Waps> = CachePolicy(false)): Waps =
        policy.apply { fetch { waps(PAGE_CART, versionCode) } }.resolve()

    suspend fun logClick(campaignId: String?, mediaId: String?, locationId: String?, userId: String?, versionCode: Int) =
        wapsService.logClick(requestFactory.headers(), logBody(campaignId, mediaId, locationId, userId, versionCode))

    suspend fun logDisplay(campaignId: String?, mediaId: String?, locationId: String?, userId: String?, versionCode: Int) =
        wapsService.logDisplay(requestFactory.headers(), logBody(campaignId, mediaId, locationId, userId, versionCode))

    private fun logBody(campaignId: String?, mediaId: String?, locationId: String?, userId: String?, versionCode: Int) =
        mapOf("CampaignId" to campaignId, "MediaId" to mediaId, "LocationId" to locationId, "UserId" to userId,
            "Version" to versionCode)

    private suspend fun waps(pageId: Int, versionCode: Int, saleId: Long? = null, productId: Int? = null,
                             extra: Map<String, Any> = emptyMap()): Waps {
        val headers = requestFactory.headers()
        val body = mutableMapOf<String, Any?>("Support" to headers["deviceid"], "Langue" to headers["langue"],
            "PageId" to pageId, "UniversId" to null, "Version" to versionCode)
        saleId?.let { body["SaleId"] = it }
        productId?.let { body["ProductId"] = it }
        body.putAll(extra)
        return wapsService.fetchMediasForPage(headers, body).processResultWithDefaults()
    }

    companion object {
        const val PAGE_HOME = 1
        const val PAGE_SALE_DETAIL = 2
        const val PAGE_PRODUCT_LIST = 3
        const val PAGE_SEARCH_LIST = 4
        const val PAGE_CART = 5
    }
}
