package com.zalvirex.showroom.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zalvirex.showroom.R
import com.zalvirex.showroom.tracking.SDKTracker
import java.util.Calendar
import unnamed.BaseFragment
import unnamed.CopyrightVersionLongClickListener
import unnamed.ToolbarBinding
import unnamed.getPulsar
import unnamed.setupActionBar
import com.zalvirex.showroom.extensions.getAppVersionName

class CopyrightFragment : BaseFragment() {
  private var binding: ToolbarBinding? = null

  /**
   * Create fragment
   *
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)
  }

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_copyright, container, false)
    return binding!!.root
  }

  /**
   * Destroy view
   *
   */
  override fun onDestroyView() {
    // Cleared before super so no view is held once the view is gone; any later binding!! use would
    // throw.
    binding = null

    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()

    getPulsar().tag("FIREBASE_COPYRIGHT")
  }

  /**
   * Fill the view with the copyright and version information
   *
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    activity ?: return

    SDKTracker.analyticsTracker(getString(R.string.ga_account_copyright))

    getPulsar().log("CopyrightFragment - onCreate")

    // setup ActionBar
    setupActionBar(binding!!.toolbar) {
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowTitleEnabled(false)
    }

    // set Information
    binding!!.subtitleText.text = getString(R.string.account_copyright_title)

    // The year string from Calendar is never empty, so the title is always set, with format
    // filling the string's placeholder.
    val year = Calendar.getInstance()[Calendar.YEAR].toString()
    if (year.isNotEmpty()) {
      val builder = binding!!.titleText
      builder.text = getString(R.string.menu_copyright_details).format(year)
    }

    val versionName = activity?.getAppVersionName()
    binding!!.actionText.text = getString(R.string.core_version).format(versionName)
    binding!!.actionText.visibility = View.VISIBLE
    // With a version name of 1.2 and a code of 12, the long-click listener gets "1.2:12".
    val versionCode = activity?.let { it.packageManager.getPackageInfo(it.packageName, 0).versionCode }
    binding!!.actionText.setOnLongClickListener(
        CopyrightVersionLongClickListener(this, "$versionName:" + versionCode))
  }

  companion object {
    const val DEFAULT_ARG = 0

    /**
     * Create a new instance of CopyrightFragment, providing "bundle" as an argument.
     *
     * @param bundle A Bundle that contains the arguments
     * @return A newly created CopyrightFragment
     */
    fun newInstance(bundle: Bundle = Bundle()): CopyrightFragment {
      val fragment = CopyrightFragment()
      fragment.arguments = bundle
      return fragment
    }
  }
}
