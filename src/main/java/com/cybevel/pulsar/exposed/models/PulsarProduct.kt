package com.cybevel.pulsar.exposed.models

/**
 * Pulsar's representation of a product. The second constructor is the older named form, where
 * brand and category carry the sale id and name, and size the variant name.
 */
data class PulsarProduct(
    val id: String?,
    val name: String?,
    val saleId: String?,
    val saleName: String?,
    val quantity: Int?,
    val price: Double?,
    val currency: String?,
    val index: Int? = null,
    val variantId: String? = null,
    val variantName: String? = null
) {
    constructor(
        id: String?, name: String?, brand: String?, category: String?, qty: Int?, price: Double?,
        currency: String?, size: String?, discountValue: Double?, discountType: String?
    ) : this(id, name, brand, category, qty, price, currency, variantName = size)
}
