/*
 * Shows a sponsorship screen: sponsored entries grouped by sponsor, then an invitations section
 * with checkboxes, an optional select-all and a relaunch action. onViewCreated wires observers on
 * the view model's sponsorships, error and progress streams, then requests sponsorship data. Each
 * sponsorships emission rebuilds the whole adapter and queues one snackbar per invitation. Item
 * callbacks change the state objects in place (checked flags, visibleCount) and rebuild the list
 * from that same state. Relaunch sends the mails of checked invitations back through
 * callSponsorship with CachePolicy(false).
 */
package com.zalvirex.showroom.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.zalvirex.showroom.R
import com.zalvirex.showroom.androidviewmodels.SponsorshipDetailAndroidViewModel
import com.zalvirex.showroom.tracking.SDKTracker
import com.cybevel.core.common.CachePolicy
import com.cybevel.core.exposed.models.Invitation
import com.xwray.groupie.GroupAdapter
import unnamed.BaseFragment
import unnamed.BindingViewHolder
import unnamed.RelaunchItem
import unnamed.SponsoredItem
import unnamed.SponsorshipDetailBinding
import unnamed.SponsorshipDisplayAllItem
import unnamed.SponsorshipTitleItem
import unnamed.SponsorsState
import unnamed.SponsorshipSelectAllItem
import unnamed.findBaseActivity
import unnamed.getPulsar
import unnamed.observeLatest
import unnamed.observeWithSource
import unnamed.setActionBarOptions
import unnamed.setupActionBar
import unnamed.SnackbarUtils.showSnackbar

class SponsorshipDetailFragment : BaseFragment() {

    private val viewModel by viewModels<SponsorshipDetailAndroidViewModel>()
    private val adapter = GroupAdapter<BindingViewHolder<*>>()
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists;
     * callbacks that can outlive the view must check it.
     */
    private var binding: SponsorshipDetailBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<SponsorshipDetailBinding>(
            inflater, R.layout.fragment_sponsor_detail, container, false, DataBindingUtil.getDefaultComponent()
        ).apply { binding = this }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Safe to assert here because onCreateView has just assigned the binding.
        val currentBinding = binding!!
        getPulsar().log("SponsorshipDetailFragment - onViewCreated")
        SDKTracker.analyticsTracker(getString(R.string.ga_sponsorship_detail))
        setupActionBar(binding!!.toolbar) { setActionBarOptions(true, false) }

        currentBinding.sponsorsRv.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@SponsorshipDetailFragment.adapter
        }
        viewModel.sponsorships.observeLatest(viewLifecycleOwner) { sponsorViewModel ->
            val invitations = sponsorViewModel.invitations
            updateAdapter(sponsorViewModel)
            // Passing an iterator rather than the list lets each snackbar's dismiss callback pick
            // up where the previous one stopped.
            invitations?.let { showInvitations(it.iterator()) }
        }
        viewModel.error.observeWithSource(viewLifecycleOwner) { throwable ->
            findBaseActivity()?.showError(throwable)
        }
        // The progress value is forwarded to the activity as its cart item count.
        viewModel.progress.observeLatest(viewLifecycleOwner) { cartCount ->
            findBaseActivity()?.onCartItemsChanged(cartCount)
        }
        // The first request passes an empty mail list.
        viewModel.callSponsorship(CachePolicy(true), emptyList())
    }

    // Shows one snackbar per invitation, the next one once the previous is dismissed.
    fun showInvitations(iterator: Iterator<Invitation>) {
        val currentBinding = binding
        // The chain stops when the fragment is detached, the view is gone or no invitations
        // remain; any invitations not yet shown are dropped.
        if (context != null && currentBinding != null && iterator.hasNext()) {
            val invitation = iterator.next()
            val snackbar = currentBinding.coordinatorLayout.showSnackbar(
                "${invitation.invitation} : ${invitation.status?.message.orEmpty()}",
                Snackbar.LENGTH_SHORT
            )
            snackbar?.addCallback(
                object : Snackbar.Callback() {
                    override fun onDismissed(snackbar: Snackbar?, event: Int) {
                        super.onDismissed(snackbar, event)
                        // This is not direct recursion: the next call only runs after this
                        // snackbar is dismissed.
                        showInvitations(iterator)
                    }
                }
            )
        }
    }

    fun updateAdapter(sponsorViewModel: SponsorsState) {
        // The list is always rebuilt from scratch, so every toggle below ends in a full clear and
        // re-add.
        adapter.clear()
        for (sponsor in sponsorViewModel.sponsoredDetails) {
            adapter.add(SponsorshipTitleItem(sponsor))
            // Only the first visibleCount entries are shown; with visibleCount 3 and sponsorCount
            // 10, three items plus a display-all item appear, and tapping it sets visibleCount to
            // 10.
            sponsor.sponsors.take(sponsor.visibleCount).forEach { sponsored ->
                adapter.add(SponsoredItem(sponsored) { _, isChecked ->
                    sponsored.checked = isChecked
                    updateAdapter(sponsorViewModel)
                })
            }
            if (sponsor.visibleCount < sponsor.sponsorCount) {
                adapter.add(
                    SponsorshipDisplayAllItem {
                        sponsor.visibleCount = sponsor.sponsorCount
                        updateAdapter(sponsorViewModel)
                    }
                )
            }
        }
        sponsorViewModel.sponsoredInvitations?.run {
            adapter.add(SponsorshipTitleItem(this))

            // The select-all row appears only for more than one checkable entry; it starts checked
            // when every invitation is checked.
            if (checkableCount > 1) {
                adapter.add(
                    SponsorshipSelectAllItem(sponsors.all { it.checked }) { isChecked ->
                        sponsors.forEach { it.checked = isChecked }
                        updateAdapter(sponsorViewModel)
                    }
                )
            }

            for (sponsored in sponsors) {
                adapter.add(
                    SponsoredItem(sponsored) { _, isChecked ->
                        sponsored.checked = isChecked
                        updateAdapter(sponsorViewModel)
                    }
                )
            }

            // The relaunch row is added only when the state reports sponsors.
            if (sponsorViewModel.hasSponsors) {
                adapter.add(RelaunchItem(::relaunchSponsors))
            }
        }
    }

    private fun relaunchSponsors() {
        SDKTracker.analyticsEventTracker("Mon Compte", "Parrainage|Email", "Relance")
        // Collects the mails of checked invitations, skipping null mails; it yields an empty list
        // when there is no state or no invitations section.
        val invitations = viewModel.sponsorships.value?.sponsoredInvitations?.sponsors
            ?.filter { it.checked }
            ?.mapNotNull { it.mail }
            .orEmpty()
        // With nothing to send, a message is shown instead of calling the view model.
        if (invitations.isEmpty()) {
            binding!!.root.showSnackbar(getString(R.string.account_sponsor_no_email))
        } else {
            viewModel.callSponsorship(CachePolicy(false), invitations)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
