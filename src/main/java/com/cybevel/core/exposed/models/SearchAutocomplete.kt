/*
 * Carries one search-autocomplete response: the selected sort, the count of returned answers, the
 * answers themselves and mini products, each optional.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class SearchAutocomplete (
    @JsonName(name = "sort") val sort: SelectedSort?,
    @JsonName(name = "returned_answers_count") val returnedAnswersCount: Int?,
    @JsonName(name = "answers") val answers: List<SearchAutocompleteItem>?,
    @JsonName(name = "miniproducts") val products: List<ProductSearch>?
)
