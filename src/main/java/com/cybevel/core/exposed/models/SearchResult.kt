/*
 * Holds one search response as an immutable value whose JSON adapter Moshi generates at build
 * time. Every property is nullable, so a payload missing any key still yields an instance, with
 * null there.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class SearchResult(
    @JsonName(name = "query") val query: String?,
    @JsonName(name = "shortcut_id") val shortcutId: String?,
    @JsonName(name = "redirection") val redirection: String?,
    @JsonName(name = "sort") val sort: SelectedSort?,
    @JsonName(name = "filters") val filters: List<SearchFilter>?,
    @JsonName(name = "catalogs") val facets: List<Facet>?,
    @JsonName(name = "start_answer") val startAnswer: Int?,
    @JsonName(name = "returned_answers_count") val returnedAnswersCount: Int?,
    @JsonName(name = "available_answers_count") val availableAnswersCount: Int?,
    @JsonName(name = "sorts") val sorts: List<Sort>?,
    @JsonName(name = "mecawaps") val wapsSlot: String?,
    @JsonName(name = "identifiers") val identifiers: List<Int>?,
    @JsonName(name = "identifiersAlpha") val identifiersAlpha: List<String>?,
    @JsonName(name = "earlybirds_ids") val earlyBirdsList: List<EarlyBirdsData>?,
    @JsonName(name = "brandInfos") val brandInfos: Brand?
)
