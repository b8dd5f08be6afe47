/*
 * Copies the item's review section title into the title binding's text view.
 */
package com.zalvirex.showroom.adapters

import unnamed.ProductReviewTitleItem
import unnamed.ItemRatingReviewTitleBinding as TitleBinding

internal class ProductReviewTitleBind(private val item: ProductReviewTitleItem) :
    (TitleBinding) -> Unit {
    override fun invoke(binding: TitleBinding) {
        binding.titleText.text = item.title
    }
}
