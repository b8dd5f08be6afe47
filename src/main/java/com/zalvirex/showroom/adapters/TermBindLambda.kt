/*
 * Binds a term row: it shows the term title and sets a click listener that carries the adapter and
 * the term.
 */
package com.zalvirex.showroom.adapters

import com.cybevel.core.exposed.models.Term
import unnamed.ClickActionListener
import unnamed.ItemTextBinding

class TermBindLambda(
    val term: Term,
    val adapter: TermsListAdapter
) : Function1<ItemTextBinding, Unit> {

    override fun invoke(p1: ItemTextBinding) {
        p1.textView.text = term.title
        p1.root.setOnClickListener(ClickActionListener(adapter, term))
    }
}
