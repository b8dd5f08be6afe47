/*
 * Binds one section header of the search suggestion list. It sets the title, then rebuilds the
 * nested suggestions list with a new layout manager, divider setup and SuggestItemAdapter that
 * shares the parent adapter's fragment and click callback. The rows shown are looked up in the
 * parent adapter's sections map by this header.
 */
package com.zalvirex.showroom.adapters

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.ItemSearchSuggestBinding
import unnamed.SuggestHeader

class SearchSuggestHeaderBindLambda(
    val header: SuggestHeader,
    val viewHolder: SearchSuggestAdapter.SearchSuggestViewHolder,
    val adapter: SearchSuggestAdapter
) : Function1<ItemSearchSuggestBinding, Unit> {
    override fun invoke(p1: ItemSearchSuggestBinding) {
        p1.title.text = header.title

        val ll = LinearLayoutManager(viewHolder.binding.root.context)
        // Rows are recycled, so decorations left by an earlier bind are removed first; without
        // this, dividers would pile up on each rebind.
        while (p1.suggestions.itemDecorationCount > 0) {
            p1.suggestions.removeItemDecorationAt(0)
        }

        // A "product" header scrolls horizontally with no divider, and any other header gets a
        // vertical list with dividers.
        if (header.type == "product") {
            ll.orientation = LinearLayoutManager.HORIZONTAL
        } else {
            p1.suggestions.addItemDecoration(
                    DividerItemDecoration(
                    viewHolder.binding.root.context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }
        p1.suggestions.layoutManager = ll
        val suggestAdapter = SuggestItemAdapter(
            adapter.fragment,
            adapter.onSuggestClick
        )
        p1.suggestions.adapter = suggestAdapter
        // A header with no entry in sections shows an empty list.
        val suggests = adapter.sections[header] ?: emptyList()
        suggestAdapter.items = suggests
        suggestAdapter.notifyDataSetChanged()
    }
}
