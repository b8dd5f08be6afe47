/*
 * Pairs an item id with its quantity, both optional, mapped from the item_id and item_qty JSON
 * keys.
 */
package com.cybevel.core.exposed.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ProductBundle(
    @Json(name = "item_id") val id: String?,
    @Json(name = "item_qty") val quantity: Int?,
) : Parcelable
