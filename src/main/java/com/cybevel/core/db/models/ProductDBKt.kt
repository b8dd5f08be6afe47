/*
 * Converts between the Product model and its stored ProductDB row, so only the columns kept in
 * PRODUCTS survive a round trip.
 */
@file:JvmName("ProductDBKt")

package com.cybevel.core.db.models

import com.cybevel.core.exposed.models.Product
import unnamed.AppUtils

/**
 * Table name shared by the entity and the migration SQL.
 */
const val TABLE_PRODUCTS = "PRODUCTS"

fun ProductDB.toProduct(): Product = Product(
        id = id,
        saleId = saleId,
        saleName = saleName,
        name = name,
        action = action,
        price = price,
        originalPrice = originalprice,
        reduction = reduction,
        catid = catId,
        medias = medias,
        // The stored columns only; the product's other fields come back null.
        quantity = null, tagInfoStock = null, shipping = null, priceInfo = null, next = null,
        previous = null, mediashigh = null, model = null, sections = null, analytics = null,
        addLabel = null, labelPrice = null, labelReduction = null, ecoPart = null,
        multiprice = null, maskPrice = null, sku = null, services = null, warranty = null,
        oney = null, pictos = null, pictosInfo = null, template = null, keyPoints = null,
        bundleInfos = null, buttons = null, hasRecommendations = null, moreInfo = null,
        merchantName = null, merchantShop = null, merchantRating = null, merchantId = null)
        .also {
            // favoriteDate and expiration are assigned as properties on the built Product.
            it.favoriteDate = favoriteDate
            it.expiration = expiration
        }

/**
 * Missing numeric fields become 0 or 0.0, so a product with price null is stored with price 0.0.
 * userId comes from AppUtils.getClientNum() rather than from the product, tying the row to the
 * current client.
 */
fun Product.toProductDB() = ProductDB(
        id = id ?: "",
        userId = AppUtils.getClientNum(),
        catId = catid ?: 0,
        saleId = saleId ?: 0,
        saleName = saleName,
        name = name,
        action = action,
        price = price ?: 0.0,
        reduction = reduction ?: 0,
        originalprice = originalPrice ?: 0.0,
        medias = medias,
        favoriteDate = favoriteDate,
        expiration = expiration
)
