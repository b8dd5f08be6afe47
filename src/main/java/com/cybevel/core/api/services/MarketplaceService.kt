/*
 * Declares the marketplace cart calls as suspend functions under market.svc/: delivery lookup and
 * confirmation, cart fetch, adding a product, product details and quantity. Cart, delivery and add
 * calls are POSTs with a body map. Product details and quantity are GETs keyed by a path id.
 */
package com.cybevel.core.api.services

import com.cybevel.core.exposed.models.MPCartData
import com.cybevel.core.exposed.models.MPDeliveryConfirm
import com.cybevel.core.exposed.models.MPDeliveryData
import com.cybevel.core.exposed.models.MPQuantity
import com.cybevel.core.exposed.models.Products
import com.cybevel.core.exposed.models.Response
import unnamed.Body
import unnamed.Get
import unnamed.HeaderMap
import unnamed.Path
import unnamed.Post
import unnamed.QueryMap

/**
 * Needed for the Map<String, Any> parameters, which would otherwise get wildcard JVM types.
 */
@JvmSuppressWildcards
interface MarketplaceService {

    @Post("${PATH}delivery")
    suspend fun fetchDelivery(
        @HeaderMap header: Map<String, String>,
        @Body body: Map<String, Any>,
    ): Response<MPDeliveryData>

    @Post("${PATH}cart")
    suspend fun fetchCart(
        @HeaderMap header: Map<String, String>,
        @Body body: Map<String, Any>,
    ): Response<MPCartData>

    @Post("${PATH}confirm_delivery")
    suspend fun confirmDelivery(
        @HeaderMap header: Map<String, String>,
        @Body body: Map<String, Any>,
    ): Response<MPDeliveryConfirm>

    /**
     * Response<Any> binds no reply model.
     */
    @Post("${PATH}add_product")
    suspend fun addProduct(
        @HeaderMap header: Map<String, String>,
        @Body body: Map<String, Any>,
    ): Response<Any>

    /**
     * Builds market.svc/product/{id} and adds the query map's entries as query parameters, so id
     * "7" with mapOf("a" to 1) gives product/7?a=1.
     */
    @Get("${PATH}product/{id}")
    suspend fun fetchProductDetails(
        @HeaderMap header: Map<String, String>,
        @Path("id") id: String,
        @QueryMap query: Map<String, Any>,
    ): Response<Products>

    @Get("${PATH}quantity/{id}")
    suspend fun fetchQuantity(
        @HeaderMap header: Map<String, String>,
        @Path("id") id: String,
    ): Response<MPQuantity>

    companion object {
        const val PATH = "market.svc/"
    }
}
