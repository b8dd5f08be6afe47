/*
 * Holds quantity choices for a product: sizes taken from a model's sizes or from marketplace
 * offers, a cart maximum and the current selection. The maximum defaults to 5 when missing or not
 * positive, and the selection starts at that maximum.
 */
package com.zalvirex.showroom.viewmodels

import com.cybevel.core.exposed.models.MPQuantity
import com.cybevel.core.exposed.models.Quantity
import kotlin.math.max
import kotlin.math.min
import unnamed.ProductSizeViewModel

class QuantityViewModel {
    val label: String?
    val sizes: List<ProductSizeViewModel>
    val maxQtyToCart: Int

    var selectedQuantity: Int = 0
    var quantityLimit: Int = 1

    /**
     * Clamps into 1..maxQtyToCart, so with a maximum of 5, an input of 8 gives 5 and 0 gives 1.
     */
    fun setQuantity(quantity: Int) {
        selectedQuantity = max(1, min(maxQtyToCart, quantity))
    }

    /**
     * Clamps the same way into 1..limit, writing quantityLimit instead of the selection.
     */
    fun setQuantityWithinLimit(quantity: Int, limit: Int) {
        quantityLimit = max(1, min(limit, quantity))
    }

    constructor(quantity: Quantity) {
        label = quantity.label
        sizes = quantity.model?.sizes?.map {
            ProductSizeViewModel(it)
        } ?: emptyList()
        val disabled = quantity.sizeUnique == true
        maxQtyToCart = quantity.maxqtytocart?.takeIf { it > 0 } ?: 5

        setQuantity(maxQtyToCart)
    }

    constructor(quantity: MPQuantity) {
        label = quantity.label
        sizes = quantity.offers?.map {
            ProductSizeViewModel(it)
        } ?: emptyList()
        val disabled = quantity.sizeUnique == true
        maxQtyToCart = quantity.maxqtytocart?.takeIf { it > 0 } ?: 5

        setQuantity(maxQtyToCart)
    }

    companion object
}
