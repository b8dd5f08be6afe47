/*
 * Holds one search filter read from or written to JSON. Each property maps to the key in its @Json
 * annotation, and all are nullable, so absent keys become null.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Filtre (conditions).
 * Filter with a value.
 */
@JsonClass(generateAdapter = true)
data class SearchFilter(@Json(name = "id") val id: String?,
                        @Json(name = "name") val name: String?,
                        @Json(name = "value") val value: String?,
                        @Json(name = "value_i18n") val localizedValue: String?,
                        @Json(name = "operation") val operation: String?) {

    companion object {
        /**
         * Operation and.
         */
        const val AND = "and"
    }
}
