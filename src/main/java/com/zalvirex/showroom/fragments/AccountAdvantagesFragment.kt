/*
 * Shows an account's advantages in tabs, or an empty view when there are none, using data from
 * AccountAdvantagesAndroidViewModel. The binding exists only between onCreateView and
 * onDestroyView. onViewCreated builds the pager adapter, links the tabs to the pager, subscribes
 * to the view model's advantages, progress and error streams, and only then starts the request.
 * Each advantages result fills the adapter, greys out and disables tabs that have nothing to show,
 * and selects a tab.
 */
package com.zalvirex.showroom.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.zalvirex.showroom.R
import com.zalvirex.showroom.androidviewmodels.AccountAdvantagesAndroidViewModel
import com.cybevel.core.common.models.SRPError
import unnamed.AdvantagesData
import unnamed.ActionBarUtils
import unnamed.BaseFragment
import unnamed.DisabledTabTouchListener
import unnamed.EmptyViewClickListener
import unnamed.LayoutBindingBase
import unnamed.TabsPagerAdapter
import unnamed.observeLatest
import unnamed.observeWithSource
import unnamed.pulsarManager
import unnamed.SnackbarUtils.showSnackbar
import unnamed.setupActionBar
import unnamed.toggleVisibility

class AccountAdvantagesFragment : BaseFragment() {

  companion object {
    /** initial tab that is selected in the view pager */
    private const val initialTab = 0
  }

  private var binding: LayoutBindingBase? = null
  private lateinit var adapter: TabsPagerAdapter

  val viewModel: AccountAdvantagesAndroidViewModel by viewModels()

  override fun notifyActivity(adapterRequestCount: Int) {
    super.notifyActivity(adapterRequestCount)
    // The request count decides visibility: 2 pending requests show the bar and 0 hides it.
    binding?.progressBar.toggleVisibility(adapterRequestCount > 0)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = LayoutBindingBase.inflate(inflater, container, false)
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the reference so the fragment does not hold the destroyed view hierarchy.
    binding = null
  }

  override fun onResume() {
    super.onResume()
    pulsarManager.tag("FIREBASE_ACCOUNT_ADVANTAGES")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    pulsarManager.log("AccountAdvantagesFragment - onCreate")
    setupActionBar(binding!!.toolbar) {
      ActionBarUtils.setActionBarOptions(this, true, false)
    }

    context?.let {
      adapter = TabsPagerAdapter(it, childFragmentManager)
    }
    binding!!.pager.adapter = adapter
    binding!!.tabs.setupWithViewPager(binding!!.pager)

    viewModel.advantagesLiveData.observeLatest(viewLifecycleOwner, this::showAdvantages)
    viewModel.progress.observeLatest(viewLifecycleOwner, this::notifyActivity)
    viewModel.error.observeWithSource(viewLifecycleOwner, this::showError)

    viewModel.getAccountAdvantages()
  }

  private fun showAdvantages(advantages: AdvantagesData) {
    if (advantages.hasAdvantages) {
      binding!!.contentAdvantages.visibility = View.VISIBLE
      binding!!.noAdvantage.visibility = View.GONE
      if (advantages.hasHeaderLabel) {
        binding!!.header.visibility = View.VISIBLE
        binding!!.header.text = advantages.headerLabel
      }

      adapter.updateAdvantages(advantages)
      try {
        var selectedTab = initialTab
        var pos = 0
        // The tab strip is taken as the tabs layout's first child; any failing cast here lands in
        // the catch below, which skips tab disabling and selection.
        val tabsLayout = (binding!!.tabs.getChildAt(0) as LinearLayout)
        val count = tabsLayout.childCount
        if (count > 0) {
          // pos is post-incremented inside the when, so pos - 1 is the current tab's index.
          // Example: hasAvailable false, hasUsed true, two tabs: tab 0 is disabled and sets
          // selectedTab to 1, tab 1 stays enabled, and tab 1 is selected.
          do {
            val tabEnabled: Boolean =
              when (pos++) {
                0 -> {
                  // without available advantages the second tab is selected
                  selectedTab = if (advantages.hasAvailable) 0 else 1
                  advantages.hasAvailable
                }
                1 -> {
                  advantages.hasUsed
                }
                else -> {
                  true
                }
              }
            if (!tabEnabled) {
              context?.let { ctx ->
                val tabTextView = (tabsLayout.getChildAt(pos - 1)
                  as LinearLayout).getChildAt(1) as TextView
                tabTextView.setTextColor(ContextCompat.getColor(ctx, R.color.omegaTextDisabled))

                tabsLayout.getChildAt(pos - 1).isEnabled = false
                // Gives the disabled tab DisabledTabTouchListener as its touch handler.
                tabsLayout.getChildAt(pos - 1).setOnTouchListener(DisabledTabTouchListener.instance)
              }
            }
          } while (pos < count)
        }
        binding!!.tabs.getTabAt(selectedTab)?.select()
      } catch (e: Exception) {
      }
    } else {
      binding!!.noAdvantage.visibility = View.VISIBLE
      binding!!.contentAdvantages.visibility = View.GONE
      context?.let {
        // The button's listener is created only when the fragment has a context.
        binding!!.sponsoredButton.setOnClickListener(EmptyViewClickListener(it))
      }
    }
  }

  private fun showError(error: SRPError) {
    binding?.root.showSnackbar(error.message())
  }
}
