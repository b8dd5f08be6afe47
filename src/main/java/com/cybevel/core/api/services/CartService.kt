/*
 * Declares the cart and delivery HTTP calls as suspend functions. Each takes a caller-built header
 * map and a body map, and returns the reply wrapped in Response. Every path is PATH plus a
 * segment, so fetchDelivery posts to cart.svc/delivery.
 */
package com.cybevel.core.api.services

import com.cybevel.core.api.models.CartResult
import com.cybevel.core.api.models.Delivery
import com.cybevel.core.exposed.models.DeliveryHelp
import com.cybevel.core.exposed.models.Relay
import com.cybevel.core.exposed.models.Response
import unnamed.Body
import unnamed.Headers
import unnamed.HeaderMap
import unnamed.Post

/**
 * Keeps Map<String, Any> as Map<String, Object> in the JVM signatures; without it Kotlin emits
 * Map<String, ? extends Object> for these parameters.
 */
@JvmSuppressWildcards
interface CartService {
    @Post("${PATH}delivery")
    suspend fun fetchDelivery(
        @HeaderMap header: Map<String, String>,
        @Body body: Map<String, Any>,
    ): Response<Delivery>

    /**
     * Sends the fixed mecapromo header on top of the header map; no other call here adds it.
     */
    @Headers("mecapromo: true")
    @Post("${PATH}cart")
    suspend fun fetchCart(
        @HeaderMap header: Map<String, String>,
        @Body body: Map<String, Any>,
    ): Response<CartResult>

    @Post("${PATH}deliveryhelp")
    suspend fun fetchDeliveryHelp(
        @HeaderMap header: Map<String, String>,
        @Body body: Map<String, Any>,
    ): Response<DeliveryHelp>

    @Post("${PATH}confirm")
    suspend fun confirmCart(
        @HeaderMap header: Map<String, String>,
        @Body body: Map<String, Any>,
    ): Response<CartResult>

    @Post("${PATH}relayhour")
    suspend fun fetchRelayHours(
        @HeaderMap header: Map<String, String>,
        @Body body: Map<String, Any>,
    ): Response<Relay>

    companion object {
        const val PATH = "cart.svc/"
    }
}
