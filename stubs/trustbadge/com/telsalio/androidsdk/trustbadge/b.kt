// Stand-in for the trust-badge product-reviews SDK, whose reviews server can't be had.
// The reviews live in an in-memory list per product SKU that starts empty (a test adds reviews
// through `addReview`). A request hands the product's reviews to the registered listener `f`
// asynchronously on the main thread, as the SDK does.
package com.telsalio.androidsdk.trustbadge

import android.app.Activity
import android.os.Handler
import android.os.Looper
import unnamed.RatingItem
import unnamed.RatingListener

class b(private val tsId: String) {
    var a_4: Activity? = null
    var d: String? = null
    var f: RatingListener? = null

    /** Loads the reviews of product [sku] for shop [tsId]; fails when the call lacks its parts. */
    fun a(tsId: String, sku: String) {
        if (tsId.isEmpty() || sku.isEmpty() || a_4 == null || f == null) {
            throw TrustbadgeException("Missing shop id, product SKU, activity or listener")
        }
        val listener = f!!
        val reviews = synchronized(REVIEWS) { REVIEWS[sku]?.toList() ?: emptyList() }
        val average = if (reviews.isEmpty()) null else reviews.map { it.rating.toFloat() }.average().toFloat()
        val answer = a(c(reviews.size, average), reviews)
        Handler(Looper.getMainLooper()).post {
            listener.onRatingsLoaded(answer)
            listener.onProductLoaded(answer)
        }
    }

    companion object {
        private val REVIEWS = HashMap<String, MutableList<RatingItem>>()

        fun addReview(sku: String, review: RatingItem) {
            synchronized(REVIEWS) { REVIEWS.getOrPut(sku) { ArrayList() }.add(review) }
        }
    }
}
