/*
 * Shows favorite products in a RecyclerView, with available products first and flagged ones after
 * a banner row. The constructor builds one flat items list that mixes ProductViewModel entries
 * with a single String marker. getItemViewType maps that marker to type 1 and everything else to
 * type 2, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it. Favorite
 * and add-to-cart taps are forwarded, with the row's product, to the two callbacks passed in.
 */
package com.zalvirex.showroom.adapters

import android.graphics.Paint
import unnamed.bind
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zalvirex.showroom.R
import com.zalvirex.showroom.viewmodels.ProductViewModel
import com.cybevel.holo2.exposed.with
import unnamed.BindingHelper
import unnamed.ClickActionListener
import unnamed.ProductBannerBinding
import unnamed.ProductClickListener
import unnamed.ProductFavoriteItemBinding
import unnamed.htmlToString

/**
 * The products list is only read during init, so later changes to it do not reach items.
 */
class ProductFavoritesAdapter(
    val fragment: Fragment,
    productsViewModel: List<ProductViewModel>,
    private val onFavoriteDeleted: (ProductViewModel) -> Unit,
    private val onAddToCart: (ProductViewModel) -> Unit
) : RecyclerView.Adapter<ProductFavoritesAdapter.BaseViewHolder>() {

    /**
     * Holds the rows in display order; any String element is treated as the banner wherever it
     * sits.
     */
    val items = mutableListOf<Any>()

    init {
        // Unflagged products come first; flagged ones follow a "banner" entry
        items.addAll(productsViewModel.filter { !it.selected })

        // Here items holds only the unflagged products, so a larger input means some are flagged.
        // With 5 products of which 2 are flagged, items ends as 3 products, the banner, then 2
        // products; with none flagged, no banner is added.
        if (productsViewModel.size > items.size) {
            items.add("banner")
            items.addAll(productsViewModel.filter { it.selected })
        }
    }

    class BannerViewHolder(val binding: ProductBannerBinding) : BaseViewHolder(binding.root)

    inner class ProductViewHolder(val binding: ProductFavoriteItemBinding) :
        BaseViewHolder(binding.root)

    /**
     * Being sealed, the two holders above are its only subclasses, so the when in onBindViewHolder
     * covers every case.
     */
    sealed class BaseViewHolder(root: View) : RecyclerView.ViewHolder(root)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return if (items[position] is String) 1 else 2
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is BannerViewHolder -> {
                holder.binding.bind(ProductBannerBind)
            }

            is ProductViewHolder -> {
                // A non-product at a product position returns without binding anything.
                val productViewModel = items[position] as? ProductViewModel ?: return
                holder.binding.bind {
                    productImage.with(fragment)
                        .load(productViewModel.medias.firstOrNull()?.url)

                    nameText.text = productViewModel.saleName
                    brandText.text = productViewModel.name.htmlToString()
                    priceText.text = productViewModel.priceText
                    // INVISIBLE rather than GONE keeps the label's space in the layout when there
                    // is no reduction.
                    if (productViewModel.hasReductionText) {
                        labelPriceText.visibility = VISIBLE
                        labelPriceText.text = productViewModel.reductionText
                        labelPriceText.paintFlags =
                            labelPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    } else labelPriceText.visibility = INVISIBLE

                    // Only a positive reduction shows the discount; zero or a negative value hides
                    // it.
                    if (productViewModel.reduction > 0) {
                        discountText.visibility = VISIBLE
                        discountText.text = productViewModel.getDiscountText(root.context)
                    } else discountText.visibility = INVISIBLE

                    favoriteButton.setOnClickListener(
                        ProductClickListener(
                            onFavoriteDeleted,
                            productViewModel,
                            0
                        )
                    )
                    addToCartButton.setOnClickListener(
                        ProductClickListener(
                            onAddToCart,
                            productViewModel,
                            1
                        )
                    )
                    // Holders are reused across positions, so each branch resets everything the
                    // other one changes, including the row click listener, which is cleared for
                    // flagged products.
                    if (productViewModel.selected) {
                        endedText.visibility = VISIBLE
                        addToCartButton.isEnabled = false
                        addToCartButton.text = root.context.getString(
                            R.string.product_favorites_ended
                        )
                        root.setOnClickListener(null)

                    } else {
                        endedText.visibility = GONE
                        addToCartButton.isEnabled = true
                        addToCartButton.text = root.context.getString(
                            R.string.product_favorites_add_to_cart
                        )
                        root.setOnClickListener(ClickActionListener(productViewModel, this))
                    }

                }
            }
        }
    }

    /**
     * Any view type other than 1 yields a product holder, matching the 1/2 values from
     * getItemViewType; attaching is left to the RecyclerView, hence false.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == 1) {
            BannerViewHolder(
                ProductBannerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        } else {
            ProductViewHolder(
                ProductFavoriteItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        }

    }
}
