/*
 * Binds a product's merchant name and rating into a rating row, and makes the name clickable
 * through a ClickHandler on the item. The bar and the average are shown only when merchantRating
 * is non-null. The average uses the default locale's DecimalFormat with one decimal, so a rating
 * of 4 shows as "4.0", or "4,0" under a French locale.
 */
package com.zalvirex.showroom.adapters

import android.view.View
import java.text.DecimalFormat
import unnamed.ClickHandler
import unnamed.MPRatingItem
import unnamed.RatingBinding

class MPRatingItemBindLambda (
    private val owner: MPRatingItem
) : Function1<RatingBinding, Unit> {
    override fun invoke(it: RatingBinding) {
        it.reviewsText.text = owner.product.merchantName
        it.reviewsText.setOnClickListener(ClickHandler(
            owner
        ))
        it.ratingBar.visibility = if (owner.product.merchantRating != null) View.VISIBLE else View.GONE
        it.ratingAverage.visibility = if (owner.product.merchantRating == null) View.GONE else View.VISIBLE
        owner.product.merchantRating?.let { rating ->
            it.ratingBar.rating = rating.toFloat()
            it.ratingAverage.text =
                DecimalFormat("0.0").format(rating.toFloat())
        }
    }
}
