/*
 * Runs the landing screen. After inflation it logs and tags through getPulsar and sends an
 * analytics screen name. It then observes the configuration to load the background image and to
 * show the info button only when a subscribe link exists. Login, signup, sales and language clicks
 * all go through one listener class. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.zalvirex.showroom.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.zalvirex.showroom.androidviewmodels.AuthenticationAndroidViewModel
import com.zalvirex.showroom.extensions.colorToHex
import com.zalvirex.showroom.tracking.SDKTracker.analyticsTracker
import com.cybevel.core.common.CachePolicy
import com.cybevel.holo2.exposed.with
import unnamed.BaseFragment
import unnamed.ClickAction
import unnamed.FragmentLandingBinding
import unnamed.LandingFragmentClickListener
import unnamed.fromHtml2
import unnamed.getPulsar
import unnamed.observeWithSource

class LandingFragment : BaseFragment() {

    private var binding: FragmentLandingBinding? = null
    private val authViewModel: AuthenticationAndroidViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        binding = FragmentLandingBinding.inflate(inflater, container, false)
        // The binding was assigned on the line above, so the non-null assertion holds here.
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released with the view, so any binding!! access after this would throw.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The tag is applied on every resume, not only when the view is first created.
        getPulsar().tag("FIREBASE_DEFAULT")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            getPulsar().log("LandingFragment - onViewCreated")
            analyticsTracker(getString(R.string.ga_default_intro))

            authViewModel.configLiveData.observeWithSource(viewLifecycleOwner) {
                this@apply.image.with(this@LandingFragment).load(it.backgroundOnboardingUrl)
                // A null or empty subscribe link hides the info button.
                this@apply.infoButton.visibility = when (it.subscribeInfosLink.isNullOrEmpty()) {
                    true -> View.GONE
                    else -> View.VISIBLE
                }

                this@apply.infoButton.setOnClickListener(
                    ClickAction(this@LandingFragment, it))
            }

            authViewModel.loadConfig(CachePolicy(false))
            // A bullet in the accent colour, given as hex, is appended as HTML to the title text.
            // Each new view starts from the layout's title, so only one bullet is added per view.
            title.text = "${title.text} <font color=\"${MobileApplication.context.colorToHex(R.color.omegaTextPrimaryAccent)}\">&#8226;</font>".fromHtml2()

            // The second argument selects the action run on click.
            buttons.loginButton.setOnClickListener(LandingFragmentClickListener(this@LandingFragment, 0))
            buttons.signupButton.setOnClickListener(LandingFragmentClickListener(this@LandingFragment, 1))
            goToSalesLayout.setOnClickListener(LandingFragmentClickListener(this@LandingFragment, 2))
            languageCard.languageButton.setOnClickListener(LandingFragmentClickListener(this@LandingFragment, 3))
        }
    }
}
