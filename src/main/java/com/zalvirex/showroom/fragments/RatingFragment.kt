/*
 * Shows a product's reviews in a list under a toolbar. onViewCreated reads the SKU from the
 * fragment arguments and passes it, together with the activity and resultListener, to a
 * review-loading object. Results come back through resultListener. A non-null list becomes one
 * header followed by one ReviewItem per entry, pushed into the shared adapter. A null list or an
 * error callback shows a snackbar instead. Both callbacks do nothing once the fragment has lost
 * its context.
 */
package com.zalvirex.showroom.fragments

import android.os.Bundle
import unnamed.SnackbarUtils.showSnackbar
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.cybevel.omega.exposed.GroupieFastItem
import com.zalvirex.showroom.R
import com.telsalio.androidsdk.trustbadge.TrustbadgeException
import com.telsalio.androidsdk.trustbadge.a
import com.telsalio.androidsdk.trustbadge.b
import unnamed.BaseFragment
import unnamed.FragmentRatingBinding
import unnamed.ItemAdapter
import unnamed.RatingHeaderItem
import unnamed.RatingListener
import unnamed.ReviewItem
import unnamed.SnackbarUtils
import unnamed.findBaseActivity
import unnamed.getPulsar
import unnamed.toggleVisibility

class RatingFragment : BaseFragment() {
    private var binding: FragmentRatingBinding? = null
    private val adapter = ItemAdapter()
    /**
     * Receives the loading outcome; each callback first checks context, so a result arriving after
     * detach never reaches getString.
     */
    private val resultListener = object : RatingListener {
        override fun onRatingsLoaded(response: a?) {
            if (context != null) {
                // A null response or null list falls through to the error snackbar; an empty list
                // still renders, showing only the header.
                response?.b?.let { ratingItems ->
                    val reviewItems: MutableList<GroupieFastItem<*, out ViewBinding>> = ratingItems.map { ReviewItem(it) }.toMutableList()
                    // The count excludes the header: 12 reviews format the label with 12.
                    val detailLabel = String.format(getString(R.string.rating_detail_label), ratingItems.size)
                    // Inserted at index 0 so the header sits above every review.
                    reviewItems.add(0, RatingHeaderItem(detailLabel))
                    binding!!.progressBar.toggleVisibility(visible = false)
                    adapter.update(reviewItems)
                } ?: run {
                    showErrorMessage()
                }
            }
        }

        private fun showErrorMessage() {
            // The chain is null-safe, so once the view is gone showSnackbar is called on null
            // rather than throwing here.
            binding?.coordinatorLayout.showSnackbar(getString(R.string.error_default_error_message))
        }

        override fun onError(message: Message?) {
            if (context != null) {
                showErrorMessage()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false for attachToRoot leaves attaching the view to the fragment manager.
        binding = FragmentRatingBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view hierarchy alive.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All setup, including the super call, runs only when a base activity is found.
        findBaseActivity()?.let { activity ->
            super.onViewCreated(view, savedInstanceState)
            activity.setSupportActionBar(binding!!.toolbar)
            activity.supportActionBar?.let {
                it.setDisplayHomeAsUpEnabled(true)
                // The toolbar shows just the up arrow, with no title.
                it.setDisplayShowTitleEnabled(false)
            }

            binding!!.ratingDetailRecyclerView.layoutManager = LinearLayoutManager(activity)
            binding!!.ratingDetailRecyclerView.adapter = adapter

            // Without a SKU in the arguments no request is made and the list stays empty.
            arguments?.getString("com.zalvirex.showroom.EXTRA_PRODUCT_VIEW_MODEL_CURRENT_SKU")?.let { sku ->
                try {
                    val trustbadge = b("YOUR_TRUSTED_SHOPS_ID").apply {
                        a_4 = activity
                        d = sku
                        f = resultListener
                    }
                    // Any failure in this call is rethrown as TrustbadgeException; the outer catch
                    // reports it, along with construction failures, through getPulsar().crash.
                    try {
                        trustbadge.a("YOUR_TRUSTED_SHOPS_ID", sku)
                    } catch (e: Exception) {
                        throw TrustbadgeException("Could not find reviews for product")
                    }
                } catch (e: Exception) {
                    getPulsar().crash(e)
                }
            }
        }
    }

    companion object {
        /**
         * The default empty bundle carries no SKU, so a fragment built this way requests no
         * reviews.
         */
        fun newInstance(bundle: Bundle = Bundle()): RatingFragment {
            val fragment = RatingFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
