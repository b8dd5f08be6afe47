/*
 * Fills a review card with the review content as the subtitle, its rating converted to a float for
 * the rating bar, and its creation date formatted day/month/year as the title.
 */
package com.zalvirex.showroom.adapters

import unnamed.DateFormatter
import unnamed.RatingCardBinding
import unnamed.ReviewItem

internal class ProductReviewBind(private val item: ReviewItem) : (RatingCardBinding) -> Unit {
    override fun invoke(binding: RatingCardBinding) {
        binding.subtitleText.text = item.review.content
        binding.ratingBar.rating = item.review.rating.toFloat()
        binding.titleText.text = DateFormatter.formatDate(item.review.creationDate, "dd/MM/yyyy")
    }
}
