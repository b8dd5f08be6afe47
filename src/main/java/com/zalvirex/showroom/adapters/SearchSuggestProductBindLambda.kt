/*
 * Binds a product suggestion row: a click passes the suggestion with code 1, and the highlighted
 * text, sale name and image are filled from it.
 */
package com.zalvirex.showroom.adapters

import com.cybevel.holo2.exposed.with
import unnamed.ItemSearchSuggestProductBinding
import unnamed.SearchSuggestion
import unnamed.SuggestAnswerClickListener
import unnamed.fromHtml2

class SearchSuggestProductBindLambda(
    val answer: SearchSuggestion,
    val adapter: SuggestItemAdapter
) : Function1<ItemSearchSuggestProductBinding, Unit> {
    override fun invoke(p1: ItemSearchSuggestProductBinding) {
        p1.root.setOnClickListener(SuggestAnswerClickListener(adapter, answer, 1))
        p1.highlightedText.text = answer.highlightedValue.fromHtml2()
        p1.saleName.text = answer.saleName
        // The image load is tied to the adapter's fragment.
        p1.image.with(adapter.fragment)
            .load(answer.image?.url)
    }
}
