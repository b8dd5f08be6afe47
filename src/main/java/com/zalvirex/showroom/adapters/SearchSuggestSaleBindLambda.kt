/*
 * Binds a sale suggestion row: it sets the highlighted text through fromHtml2 and a click listener
 * that carries the suggestion with code 2.
 */
package com.zalvirex.showroom.adapters

import unnamed.ItemSearchSuggestSaleBinding
import unnamed.SearchSuggestion
import unnamed.SuggestAnswerClickListener
import unnamed.fromHtml2

class SearchSuggestSaleBindLambda(
    val answer: SearchSuggestion,
    val adapter: SuggestItemAdapter
) : Function1<ItemSearchSuggestSaleBinding, Unit> {
    override fun invoke(p1: ItemSearchSuggestSaleBinding) {
        p1.root.setOnClickListener(SuggestAnswerClickListener(adapter, answer, 2))
        p1.highlightedText.text = answer.highlightedValue.fromHtml2()
    }
}
