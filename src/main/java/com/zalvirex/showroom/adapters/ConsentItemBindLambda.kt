/*
 * Binds one consent into a list item. It sets the model, listens for switch changes unless the
 * consent is always opted in, and fills a nested list with the consent's buttons.
 */
package com.zalvirex.showroom.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.ConsentItemModel
import unnamed.ConsentLinksAdapter
import unnamed.ListItemBinding
import unnamed.RadioGroupCheckListener

class ConsentItemBindLambda(
    private val consent: ConsentItemModel,
    private val viewHolder: ConsentAdapter.ConsentViewHolder,
    private val adapter: ConsentAdapter
) : (ListItemBinding) -> Unit {

    override fun invoke(binding: ListItemBinding) {
        binding.setItem(consent)
        val checkListener = RadioGroupCheckListener(viewHolder, adapter, consent)
        // A consent that is always opted in gets a null listener. That also clears any listener
        // left on a recycled switch, so toggling it does not report a change.
        binding.switchView.setOnCheckedChangeListener(if (consent.alwaysOptedIn) null else checkListener)

        // The layout manager takes its context from the view holder's own binding rather than from
        // the one passed in.
        binding.recyclerView.layoutManager = LinearLayoutManager(viewHolder.binding.root.context)
        binding.recyclerView.adapter = ConsentLinksAdapter(
            consent.buttons,
        )
    }
}
