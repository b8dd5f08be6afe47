/*
 * Holds the daily sales count carried under the JSON key nbDailySales.
 */
package com.cybevel.core.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DailySales(
        @Json(name = "nbDailySales")
        var nbDailySales: Int?

) : Serializable
