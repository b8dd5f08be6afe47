/*
 * Data holder for a sort choice made of four nullable strings; each @JsonName value gives its JSON
 * key, and SelectedSortJsonAdapter reads and writes the same keys.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class SelectedSort(
    @JsonName(name = "id")
    val id: String?,

    @JsonName(name = "label")
    val label: String?,

    @JsonName(name = "order")
    val order: String?,

    @JsonName(name = "sort_by")
    val sort_by: String?,
)
