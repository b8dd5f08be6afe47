package com.cybevel.core.api.repositories

import com.cybevel.core.api.models.CartResult
import com.cybevel.core.api.models.Delivery
import com.cybevel.core.api.services.CartService
import com.cybevel.core.common.CachePolicy
import com.cybevel.core.exposed.models.DeliveryHelp
import com.cybevel.core.exposed.models.Relay
import com.cybevel.core.extensions.processResultWithDefaults
import unnamed.CartListener
import unnamed.RequestFactory

/**
 * The cart and its checkout steps, over cart.svc. The last cart and the relay hours read are kept
 * in memory for the calls whose policy reads the cache.
 */
class CartRepository(
    private val cartService: CartService,
    private val requestFactory: RequestFactory,
    private val cartListener: CartListener
) : BaseRepository(1) {

    /** Where an addition to the cart comes from, sent as "add_cart_origin". */
    enum class CartOrigin(val value: Int) { CART(0), FAVORITES(1), PRODUCT_LIST(2) }

    private var cart: CartResult? = null
    private val relayHours = mutableMapOf<String, Relay>()

    suspend fun cart(
        updates: List<Map<String, Any>>,
        origin: CartOrigin = CartOrigin.CART,
        policy: CachePolicy<CartResult> = CachePolicy(false)
    ): CartResult = policy.apply {
        read { cart.takeIf { updates.isEmpty() } }
        fetch {
            cartService.fetchCart(requestFactory.headers(),
                mapOf("updates" to updates, "add_cart_origin" to origin.value)).processResultWithDefaults()
        }
        store {
            cart = it
            cartListener.onCartItemsChanged(it.cart?.vps?.sumOf { vp -> vp.products?.sumOf { p -> p.quantity ?: 0 } ?: 0 } ?: 0)
        }
    }.resolve()

    fun clearCache() {
        cart = null
        relayHours.clear()
    }

    suspend fun delivery(addressId: Long): Delivery =
        cartService.fetchDelivery(requestFactory.headers(), mapOf("address_id" to addressId)).processResultWithDefaults()

    suspend fun confirm(
        addressId: Long,
        withoutContact: Boolean,
        deliveryIds: List<Int>?,
        location: String?,
        phoneNumber: String?,
        relayId: String?,
        infos: Map<String, String>?
    ): CartResult {
        val body = mutableMapOf<String, Any>("address_id" to addressId, "without_contact" to withoutContact)
        deliveryIds?.let { body["delivery_ids"] = it }
        location?.let { body["location"] = it }
        phoneNumber?.let { body["phone_number"] = it }
        relayId?.let { body["relay_id"] = it }
        infos?.let { body["infos"] = it }
        return cartService.confirmCart(requestFactory.headers(), body).processResultWithDefaults().also { cart = it }
    }

    suspend fun deliveryHelp(deliveryIds: List<String>): DeliveryHelp =
        cartService.fetchDeliveryHelp(requestFactory.headers(), mapOf("delivery_ids" to deliveryIds)).processResultWithDefaults()

    suspend fun relayHourInfo(
        addressId: Long,
        relayId: String,
        deliveryId: Long,
        policy: CachePolicy<Relay> = CachePolicy(false)
    ): Relay = policy.apply {
        read { relayHours["$relayId/$deliveryId"] }
        fetch {
            cartService.fetchRelayHours(requestFactory.headers(),
                mapOf("address_id" to addressId, "relay_id" to relayId, "delivery_id" to deliveryId)).processResultWithDefaults()
        }
        store { relayHours["$relayId/$deliveryId"] = it }
    }.resolve()
}
