/*
 * Binds a home sale card in the sales suggestions list. It sets a click listener built from the
 * view holder and sale, loads the home image, brand image and two pictos through the adapter's
 * fragment, and always hides the story group.
 */
package com.zalvirex.showroom.adapters

import androidx.core.view.isVisible
import com.cybevel.holo2.exposed.with
import unnamed.ClickActionListener
import unnamed.ContainedBinding
import unnamed.SaleModel

class SuggestionsBindLambda(
    val saleViewModel: SaleModel,
    val adapter: SalesSuggestionsAdapter,
    val viewHolder: SalesSuggestionsAdapter.SalesSuggestionViewHolder
) : Function1<ContainedBinding, Unit> {
    override fun invoke(p1: ContainedBinding) {
        p1.homeSale.cardRoot.setOnClickListener(ClickActionListener(viewHolder, saleViewModel))
        // The home image and brand views are shown or hidden by the model's flags, but their
        // images are loaded either way.
        p1.homeSale.holoTertiary.isVisible = saleViewModel.hasHomeImage
        // Each url is read null-safely: a missing list or index gives a null url instead of
        // throwing.
        p1.homeSale.holoTertiary.with(adapter.fragment).load(saleViewModel.sale.home?.firstOrNull()?.url)
        p1.homeSale.actionBlock.brand.isVisible = saleViewModel.hasBrandImage
        p1.homeSale.actionBlock.brand.with(adapter.fragment)
            .load(saleViewModel.sale.brand?.getOrNull(0)?.url)
        p1.homeSale.actionBlock.pictoFirst.with(adapter.fragment)
            .load(saleViewModel.sale.pictos?.getOrNull(0)?.url)
        p1.homeSale.actionBlock.pictoSecond.with(adapter.fragment)
            .load(saleViewModel.sale.pictos?.getOrNull(1)?.url)
        p1.homeSale.actionBlock.storyGroup.isVisible = false
    }

}
