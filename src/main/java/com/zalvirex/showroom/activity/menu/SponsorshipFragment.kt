/*
 * Shows the sponsorship screen. onCreateView inflates a binding and keeps it in a nullable field
 * until onDestroyView clears it. onViewCreated sets up the toolbar and an animation, then observes
 * the view model's sponsorships, shares, error and progress streams. Only logged-in users call
 * getSponsorship, and each sponsorships value is drawn by initializeView. Share values go to
 * shareText together with tracking calls, and errors end the loading state before the base
 * activity shows them.
 */
package com.zalvirex.showroom.activity.menu

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.copyToClipboard
import com.zalvirex.showroom.androidviewmodels.SponsorshipAndroidViewModel
import com.zalvirex.showroom.extensions.shareText
import com.zalvirex.showroom.tracking.SDKTracker
import com.cybevel.holo2.exposed.with
import java.util.Locale
import kotlin.math.roundToInt
import unnamed.ActionClickListener2
import unnamed.AppUtils
import unnamed.BaseFragment
import unnamed.CgvLinkSpan
import unnamed.ClearableView
import unnamed.ClickHandler
import unnamed.FragmentSponsorshipBinding
import unnamed.SponsorTutorialDialogFragment
import unnamed.SponsorsState
import unnamed.SponsorshipClickListener
import unnamed.findBaseActivity
import unnamed.getPulsar
import unnamed.observeLatest
import unnamed.observeWithSource
import unnamed.setActionBarOptions
import unnamed.setupActionBar

class SponsorshipFragment :
    BaseFragment(), ClearableView {

    /**
     * Non-null only between onCreateView and onDestroyView. initializeView and CopyCodeCallback
     * dereference it with !!, so they must run only while the view exists.
     */
    var binding: FragmentSponsorshipBinding? = null

    val viewModel: SponsorshipAndroidViewModel by viewModels()

    /**
     * Kept until clearPresenter, the ClearableView hook, resets it to null.
     */
    var presenter: SponsorTutorialDialogFragment? = null

    override fun clearPresenter() {
        presenter = null
    }

    /**
     * Puts the sponsor code on the clipboard; a snackbar confirms it.
     */
    fun copyCode() {
        // Passes null as the text when no sponsorships value or code has arrived yet. The callback
        // reads the binding, so it must run while the view still exists.
        context.copyToClipboard("code", viewModel.sponsorships.value?.code?.toString(), CopyCodeCallback(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag the framework does not call onCreateOptionsMenu below.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_home, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = FragmentSponsorshipBinding.inflate(inflater, container, false)

        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The fragment can outlive its view, so dropping the binding stops it from holding the
        // destroyed view hierarchy.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        getPulsar().tag("FIREBASE_ACCOUNT_SPONSORS")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Returns before any observer is registered or any fetch starts.
        if (activity == null)
            return

        getPulsar().log("SponsorshipFragment : onViewCreated")
        SDKTracker.analyticsTracker(getString(R.string.ga_account_sponsor))
        getPulsar().tag("SPONSORS_APPEAR")

        // onCreateView has already assigned the binding before onViewCreated runs, so the !! holds
        // here.
        val binding = binding!!

        setupActionBar(binding.toolbar) {
            setActionBarOptions(
                true,
                false
            )
            setHasOptionsMenu(true)
        }
        binding.holoView.with(this).load(R.raw.parrainage2020)
        // Only logged-in users show the loading state, because only they get a fetch below.
        binding.setLoading(AppUtils.isLoggedIn())

        // Each observer is tied to viewLifecycleOwner, not to the fragment, which matches the
        // lifetime of the binding that the handlers use.
        viewModel.sponsorships.observeLatest(viewLifecycleOwner, ::initializeView)
        viewModel.shares.observeLatest(viewLifecycleOwner) { sponsorshipShare ->
            context?.shareText(
                subject = sponsorshipShare.defaultShare?.title,
                text = sponsorshipShare.defaultShare?.text
            )
            getPulsar().tag("SPONSOR_INVITE_CLICKED")
            SDKTracker.analyticsEventTracker("Mon Compte", "Parrainage", "Invitation")
        }
        // The loading state set earlier from the login check ends here as well as in
        // initializeView, so a failed fetch does not leave the screen loading.
        viewModel.error.observeWithSource(viewLifecycleOwner) { error ->
            binding.setLoading(false)
            findBaseActivity()?.showError(error)
        }

        viewModel.progress.observeLatest(viewLifecycleOwner) {
            findBaseActivity()?.onCartItemsChanged(it.toInt())
        }

        if (AppUtils.isLoggedIn())
            // The result comes back through the sponsorships observer above, which calls
            // initializeView.
            viewModel.getSponsorship()
    }

    /**
     * Runs on every sponsorships value and rewrites all texts and listeners each time, so a later
     * value replaces an earlier one.
     */
    private fun initializeView(state: SponsorsState) {
        val binding = binding!!

        // Through the setter: it marks the binding dirty, so the code is bound at once (assigning
        // the field binds nothing until something else rebinds).
        binding.setViewModel(state)
        binding.setLoading(false)
        // Underlines the whole current text: the span runs from 0 to the text length with no
        // flags.
        binding.badgeText?.run {
            val content = SpannableString(text)
            content.setSpan(
                UnderlineSpan(),
                0,
                content.length,
                0
            )
            text = content
        }
        binding.badgeText?.setOnClickListener(ActionClickListener2(this, state))
        // The second argument tells the two buttons apart inside the shared listener class.
        binding.primaryButton.setOnClickListener(SponsorshipClickListener(this, 0))
        binding.secondaryButton.setOnClickListener(SponsorshipClickListener(this, 1))
        binding.extraText?.let {
            // roundToInt gives a whole number, so a baAmount of 12.6 becomes 13 and is inserted as
            // "13".
            it.text = String.format(
                Locale.getDefault(),
                getString(R.string.sponsors_tutorial_third_step),
                // Without an amount the placeholder shows 0.0
                (state.baAmount?.roundToInt() ?: 0.0).toString()
            )
        }
        // Each value is turned into a string before formatting, so the format strings receive text
        // rather than numbers.
        binding.titleText.text = String.format(
            Locale.getDefault(),
            getString(R.string.currency),
            state.totalBa.toString()
        )
        binding.priceText.text = String.format(
            Locale.getDefault(),
            getString(R.string.sponsorship_gift_description),
            state.baBonus.toString()
        )
        binding.footerText?.run {
            // The same hasDetails flag also shows or hides actionButton below, so the two always
            // appear together.
            visibility = if (state.hasDetails) {
                View.VISIBLE
            } else {
                View.GONE
            }
            val content = SpannableString(text)
            content.setSpan(
                UnderlineSpan(),
                0,
                content.length,
                0
            )
            text = content
            // The handler is given the clicked TextView itself.
            setOnClickListener(ClickHandler(this))
        }
        binding.actionButton?.run {
            visibility = if (state.hasDetails) {
                View.VISIBLE
            } else {
                View.GONE
            }
            setOnClickListener(ClickHandler(this))
        }
        binding.subtitleText?.run {
            // Six values go to the format, with numberDayBaValid and minimumBaSponsorValid passed
            // twice. The placeholders in the resource decide which positions are used.
            text = String.format(
                Locale.getDefault(),
                getString(R.string.sponsor_cgv_tab),
                state.numberDayBaValid.toString(),
                state.baSponsor.toString(),
                state.minimumBaSponsorValid.toString(),
                state.numberDayBaValid.toString(),
                state.baBonus.toString(),
                state.minimumBaSponsorValid.toString()
            ).let {
                val cgv = getString(R.string.cgv)
                val spannableString = SpannableStringBuilder(it)
                    .append(" ")
                // The offset is taken after the space, so only the appended label is linked. For
                // example, a 40-character text plus the space gives 41, and the span covers 41 to
                // 41 plus the label length.
                val offset = spannableString.length
                spannableString.append(cgv)
                spannableString.setSpan(
                    CgvLinkSpan(this),
                    offset,
                    spannableString.length,
                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString
            }
            // Needed so the link span set above receives taps, since a TextView without a movement
            // method does not pass clicks to its spans.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
