/*
 * Bundles delivery data with the cart, config and countries for one of two flows. The classic
 * constructor builds a CartState, a RemoteConfig and a one-delivery DeliveryData, and leaves
 * mpCartViewModel null. The marketplace constructor builds an MPCartViewModel with an empty list
 * and a DeliveryData from MPDeliveryData, and leaves cartViewModel and configViewModel null.
 * Readers can tell the flows apart by which cart field is non-null.
 */
package com.cybevel.core.local.models

import com.cybevel.core.api.models.CartResult
import com.cybevel.core.api.models.Delivery
import com.cybevel.core.exposed.models.Config
import com.cybevel.core.exposed.models.Countries
import com.cybevel.core.exposed.models.MPCartData
import com.cybevel.core.exposed.models.MPDeliveryData
import unnamed.CartState
import unnamed.MPCartViewModel
import unnamed.DeliveryInfo2
import unnamed.RemoteConfig

class DeliveryMergedData {
    val deliveryData: DeliveryData
    val cartViewModel: CartState?
    val configViewModel: RemoteConfig?
    val countries: Countries
    val mpCartViewModel: MPCartViewModel?

    constructor(
        config: Config,
        cart: CartResult,
        delivery: Delivery,
        countries: Countries
    ) {
        this.cartViewModel = CartState(cart)
        this.configViewModel = RemoteConfig(config)
        this.countries = countries
        this.deliveryData = DeliveryData(DeliveryInfo2(delivery))
        this.mpCartViewModel = null
    }

    constructor(
        cart: MPCartData,
        mpDeliveryData: MPDeliveryData,
        countries: Countries
    ) {
        this.cartViewModel = null
        this.configViewModel = null
        this.countries = countries
        this.deliveryData = DeliveryData(mpDeliveryData)
        this.mpCartViewModel = MPCartViewModel(cart, emptyList())
    }
}
