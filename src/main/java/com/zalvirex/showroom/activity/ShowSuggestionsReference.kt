/*
 * Switches the products fragment to its no-results layout and, when best sales exist, shows them
 * as suggestions. It tags a no-results event, shows the empty-state views and echoes the query.
 * Only when sales are non-empty does it install a grid, fill the suggestions adapter and fade the
 * list in. Nothing happens when the fragment has no context.
 */
package com.zalvirex.showroom.activity

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.recyclerview.widget.GridLayoutManager
import unnamed.ProductSpanSizeLookup
import unnamed.SuggestionsViewModel
import unnamed.getPulsar
import unnamed.isTablet

internal class ShowSuggestionsReference(private val receiver: ProductsFragment) : (SuggestionsViewModel) -> Unit {
    override fun invoke(suggestions : SuggestionsViewModel) {

        receiver.context?.let { ctx ->
            val sales = suggestions.sales
            getPulsar().tag("FIREBASE_SEARCH_NO_RESULTS")
            receiver.updateLayoutMode(
                isSearchMode = false,
                isWithResult = false
            )
            receiver.binding!!.contentProducts.oups.visibility = View.VISIBLE
            receiver.binding!!.contentProducts.layoutNoResultsFor.visibility = View.VISIBLE
            // The filter buttons stay visible only when the fragment reports an active filter.
            receiver.binding!!.filterButtons.visibility = if (receiver.isFiltered) View.VISIBLE else View.GONE
            receiver.binding!!.contentProducts.groupBestSales.visibility =
                if (sales.isNotEmpty()) View.VISIBLE else View.GONE
            receiver.scrollToTop(false)
            receiver.binding!!.contentProducts.searchQueryText.text = receiver.viewModel.query
            if (sales.isNotEmpty()) {
                // Tablets get 3 columns and phones get 2. ProductSpanSizeLookup decides how many
                // columns each sale item spans.
                val spanCount = if (receiver.viewModel.isTablet()) 3 else 2
                val gLayoutManager =
                    GridLayoutManager(ctx, spanCount)
                gLayoutManager.spanSizeLookup = ProductSpanSizeLookup(sales, receiver)
                receiver.binding!!.contentProducts.recyclerView.layoutManager = gLayoutManager
                receiver.suggestionsAdapter.items = sales
                receiver.suggestionsAdapter.notifyDataSetChanged()
                // Fades the list from fully transparent to opaque over 1000 ms.
                val animation = AlphaAnimation(0.0f, 1.0f)
                animation.duration = 1000
                animation.repeatMode = Animation.REVERSE
                receiver.binding!!.contentProducts.recyclerView.startAnimation(animation)
            }
        }

    }


}
