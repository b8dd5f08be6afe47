/*
 * Turns a search response and an optional product result into display state, replacing missing
 * lists and counts with empty lists or zero. Every field is fixed at construction except products
 * and filters, which callers may change; filtersAppliedTracking joins the filters as they stand
 * when it is called.
 */
package com.zalvirex.showroom.viewmodels

import com.cybevel.core.exposed.models.Disclaimer
import com.cybevel.core.exposed.models.ProductSearch
import com.cybevel.core.exposed.models.ProductsSearchResult
import com.cybevel.core.exposed.models.SearchFilter
import com.cybevel.core.exposed.models.SearchResult
import com.cybevel.core.exposed.models.SelectedSort
import unnamed.DisclaimerStore
import unnamed.FacetViewModel

class SearchViewModelV2(searchResult: SearchResult, result: ProductsSearchResult?) {
    val redirection: String? = searchResult.redirection
    val shortcutId = searchResult.shortcutId
    val disclaimer: Disclaimer? = result?.disclaimer
    val sort: SelectedSort? = searchResult.sort

    val hasSortOptions = sort != null && !searchResult.sorts.isNullOrEmpty()
    val sorts = searchResult.sorts ?: emptyList()

    var products: List<ProductSearch> = result?.products ?: emptyList()
    val facets: List<FacetViewModel> = searchResult.facets?.map { FacetViewModel(it) } ?: emptyList()
    // Technical filters are not shown to the user
    val filters: MutableList<SearchFilter> = searchResult.filters?.filterNot { it.id in listOf("v_id", "device", "tv") }?.toMutableList() ?: mutableListOf()

    val wapsSlot = searchResult.wapsSlot

    /**
     * startAnswer minus one plus the returned count: a start of 21 with 20 returned gives 40, so
     * 50 available makes hasMoreAnswers true; a null start counts as 0.
     */
    val endAnswer = (searchResult.startAnswer?.minus(1) ?: 0) + (searchResult.returnedAnswersCount ?: 0)
    val hasMoreAnswers = endAnswer < (searchResult.availableAnswersCount ?: 0)
    val availableAnswersCount = searchResult.availableAnswersCount ?: 0

    /**
     * True only when a disclaimer with a type exists and DisclaimerStore.isAccepted returns false
     * for it; otherwise false.
     */
    val disclaimerEnabled = !(disclaimer?.type?.let { DisclaimerStore.isAccepted(it.toLong()) } ?: true)

    fun filtersAppliedTracking(): String {
        return filters.joinToString { "${it.name}_${it.localizedValue}" }
    }
}
