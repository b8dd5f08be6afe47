/*
 * Room entity for a stored product, keyed by product id plus user id so each user keeps a separate
 * row for one product.
 */
package com.cybevel.core.db.models

import androidx.room.Entity
import androidx.room.Index
import com.cybevel.core.exposed.models.Media

/**
 * These index names must match those the migrations create, or Room's schema check fails.
 */
@Entity(
        tableName = TABLE_PRODUCTS,
        indices = [Index(name = "index_products_id", value = ["id"]),
            Index(name = "index_products_userid", value = ["userId"])
        ],
        primaryKeys = ["id", "userId"]
)
data class ProductDB(
        val id: String,
        val userId: Long,
        val catId: Long,
        val saleId: Long,
        val saleName: String?,
        val name: String?,
        val action: String?,
        val price: Double,
        val reduction: Int,
        val originalprice: Double,
        val medias: List<Media>?,
        val favoriteDate: Long,
        val expiration: Long
)
