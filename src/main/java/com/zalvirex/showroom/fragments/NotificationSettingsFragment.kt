/*
 * Shows the user's notification subscription settings and lets them toggle each one or open the
 * system notification screen. The view model exposes settings state, progress and errors as
 * streams; onViewCreated connects them to the list adapter, a progress indicator and a snackbar.
 * When the user flips a toggle in the adapter, the change is tagged for analytics and then passed
 * back to the view model. The binding exists only between onCreateView and onDestroyView, so later
 * code reaches it through null-safe calls.
 */
package com.zalvirex.showroom.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.NotificationSettingsAdapter
import com.zalvirex.showroom.androidviewmodels.NotificationSettingsAndroidViewModel
import com.zalvirex.showroom.tracking.SDKTracker
import com.cybevel.core.common.models.SRPError
import unnamed.BaseFragment
import unnamed.DeviceCapabilities
import unnamed.FragmentNotificationSettingsBinding
import unnamed.NotificationSettingsResultCallback
import unnamed.getPulsar
import unnamed.observeLatest
import unnamed.observeWithSource
import unnamed.setActionBarOptions
import unnamed.setupActionBar
import unnamed.SnackbarUtils.showSnackbar
import unnamed.toggleVisibility

class NotificationSettingsFragment : BaseFragment() {

    // region Variables

    private var binding: FragmentNotificationSettingsBinding? = null

    /**
     * Assigned in onViewCreated before any observer is registered; reading it earlier throws.
     */
    private lateinit var adapter: NotificationSettingsAdapter

    val viewModel by viewModels<NotificationSettingsAndroidViewModel>()

    /**
     * Analytics tags are sent only for a non-empty type, but the view model update always runs.
     * For example, ("promo", true) tags NEWSLETTER_SUBSCRIBED with type "promo" and then saves the
     * subscription.
     */
    private val onNotificationSettingChanged: (type: String, isSubscribed: Boolean) -> Unit = { type, isSubscribed ->
        if (isSubscribed) {
            if (type.isNotEmpty())
                getPulsar().tag(
                    "FIREBASE_NEWSLETTER_SUBSCRIBED",
                    mapOf(
                        "type" to type
                    )
                )
        } else {
            if (type.isNotEmpty())
                getPulsar().tag(
                    "FIREBASE_NEWSLETTER_UNSUBSCRIBED",
                    mapOf(
                        "type" to type
                    )
                )
        }
        viewModel.updateNotificationSetting(type, isSubscribed)
    }

    /**
     * From Oreo on, this opens the app's own notification page, identified by the package extra.
     * On older versions it opens the app details screen, addressed by a "package:" URI. The launch
     * goes through settingsLauncher, which is registered as a property initializer, so
     * registration happens while the fragment is being constructed.
     */
    private val onSystemSettingsClicked: () -> Unit = {
        val intent = Intent()

        if (DeviceCapabilities.isOreoOrAbove()) {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity?.packageName)
        } else {
            @Suppress("LocalVariableName")
            val APP_PKG_SCHEME = "package"

            intent.action =
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri =
                Uri.fromParts(
                    APP_PKG_SCHEME,
                    activity?.packageName,
                    null
                )
            intent.data = uri
        }
        settingsLauncher.launch(intent)
    }

    // endregion

    // region Override methods

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = (FragmentNotificationSettingsBinding.inflate(
        inflater,
        container,
        false
    ).also { binding = it }).root

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the reference to the destroyed view, so later binding?. calls
        // do nothing.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // If the fragment is detached, it returns before wiring anything, and the screen stays
        // empty.
        activity ?: return
        // binding was set in onCreateView, which runs before this method.
        binding!!.run {
            SDKTracker.analyticsTracker(getString(R.string.ga_account_notification_settings))

            getPulsar().tag("CONTACT_PREFERENCES_APPEAR")
            getPulsar().tag("NOTIFICATIONS_APPEAR")

            setupActionBar(toolbar) {
                setActionBarOptions(true, false)
            }
            adapter = NotificationSettingsAdapter(requireActivity())
            recyclerview.layoutManager = LinearLayoutManager(context)
            recyclerview.adapter = adapter

            // Refresh adapter with settings states
            viewModel.settingsState.observeLatest(viewLifecycleOwner) {
                // Every emission replaces the adapter state and its callbacks. It also re-reads
                // whether system notifications are enabled, so a change made in system settings
                // appears on the next emission.
                adapter.run {
                    notificationsAdapterState = it
                    notifyDataSetChanged()

                    onSystemNotificationClicked = onSystemSettingsClicked
                    notifyDataSetChanged()

                    onNotificationSettingChanged = this@NotificationSettingsFragment.onNotificationSettingChanged
                    notifyDataSetChanged()

                    context?.let { theContext ->
                        areNotificationsEnabled = NotificationManagerCompat.from(
                            theContext
                        ).areNotificationsEnabled()
                        notifyDataSetChanged()
                    }
                }
            }
            viewModel.progress.observeLatest(viewLifecycleOwner) {
                notifyActivity(it)
            }
            // Both error streams feed the same snackbar.
            viewModel.errors.observeWithSource(viewLifecycleOwner) {
                showError(it)
            }
            viewModel.error.observeWithSource(viewLifecycleOwner) {
                showError(it)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the fragment starts, so the settings are fetched again whenever the
        // screen becomes visible.
        viewModel.getNotificationSettings()
    }

    override fun onResume() {
        super.onResume()
        getPulsar().tag("FIREBASE_ACCOUNT_PREFERENCES")
    }

    override fun notifyActivity(progress: Int) {
        super.notifyActivity(progress)
        // Any positive progress count shows the indicator; zero or a negative count hides it.
        binding?.progress.toggleVisibility(progress > 0)
    }

    // endregion

    // region Private methods

    private val settingsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            NotificationSettingsResultCallback(this@NotificationSettingsFragment)
        )

    private fun showError(error: SRPError) {
        // Uses the root view as the snackbar anchor; nothing is shown once the view is destroyed.
        binding?.root.showSnackbar(
            message = error.message()
        )
    }

    // endregion

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
