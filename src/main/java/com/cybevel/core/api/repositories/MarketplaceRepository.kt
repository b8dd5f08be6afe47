package com.cybevel.core.api.repositories

import com.cybevel.core.api.services.MarketplaceService
import com.cybevel.core.common.CachePolicy
import com.cybevel.core.exposed.models.MPCartData
import com.cybevel.core.exposed.models.MPDeliveryConfirm
import com.cybevel.core.exposed.models.MPDeliveryData
import com.cybevel.core.exposed.models.MPQuantity
import com.cybevel.core.exposed.models.Products
import com.cybevel.core.extensions.processResultWithDefaults
import unnamed.RequestFactory

/**
 * Repository managing all marketplace operations
 */
class MarketplaceRepository(
    private val service: MarketplaceService,
    private val requestFactory: RequestFactory
) : BaseRepository(1) {

    /**
     * Fetches marketplace cart
     */
    suspend fun cart(
        updates: Map<String, Any> = emptyMap(),
        policy: CachePolicy<MPCartData> = CachePolicy(false)
    ): MPCartData? {
        // The policy decides whether the remote cart is fetched or the cached one is used
        policy.onFetch {
            // This block is only registered here; it runs when execute decides to fetch, and
            // headers are built at that moment rather than when getCart is called.
            processResultWithDefaults(service.fetchCart(requestFactory.buildHeaders(), updates))
        }
        // The cached cart is passed in as the fallback value the policy can return instead of
        // running the fetch.
        return policy.execute(policy.cachedData)
    }

    /**
     * Adds a marketplace product to cart
     */
    suspend fun addToCart(productId: String, offerId: String, quantity: Int) {
        // The response is parsed but discarded, so callers must call getCart to see the updated
        // cart.
        processResultWithDefaults(
            service.addProduct(
                requestFactory.buildHeaders(), mapOf(
                    "product_id" to productId,
                    "offer_id" to offerId,
                    "quantity" to quantity
                )
            )
        )
    }

    /**
     * Interacts with remote API to confirm a delivery in marketplace basket
     */
    suspend fun confirmDelivery(addressId: Long, deliveries: List<Map<String, Any>>, phoneNumber: String): MPDeliveryConfirm? {
        // These keys are the field names sent to the API and must stay spelled as written.
        val body = mutableMapOf<String, Any>(
            "address_id" to addressId,
            "deliveries" to deliveries,
            "phone_number" to phoneNumber
        )

        return processResultWithDefaults(service.confirmDelivery(requestFactory.buildHeaders(), body))
    }

    /**
     * Fetches delivery data for an address in marketplace basket
     */
    suspend fun delivery(addressId: Long): MPDeliveryData? {
        val body = mutableMapOf<String, Any>("address_id" to addressId)
        return processResultWithDefaults(service.fetchDelivery(requestFactory.buildHeaders(), body))
    }

    /**
     * Obtains marketplace product details
     */
    suspend fun getProduct(id: String, offerId: String?): Products? =
        processResultWithDefaults(service.fetchProductDetails(requestFactory.buildHeaders(), id, buildMap {
            // The "offerid" entry is added only when an offer is given, so a null offerId sends an
            // empty parameter map rather than a null value.
            offerId?.let { put("offerid", it) }
        }))

    /**
     * Fetches the available quantity of a product
     */
    suspend fun getQuantity(productId: String): MPQuantity? {
        return processResultWithDefaults(service.fetchQuantity(requestFactory.buildHeaders(), productId))
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
