/*
 * Builds the account screen: a toolbar, a login or logout button, an avatar, a welcome line, a
 * grid of main menu entries and a list of submenu entries, each of which opens a route.
 * onViewCreated first draws the logged-out state with showProfile(null), then redraws it on each
 * profileLiveData emission. It also patches the notification entry's icon from
 * notificationCountLiveData. The binding exists only between onCreateView and onDestroyView, so
 * every binding!! access has to fall inside that window. openRoute sends a route through Vortex,
 * and the logout route carries extra data.
 */
package com.zalvirex.showroom.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import com.zalvirex.showroom.R
import com.zalvirex.showroom.activity.BaseActivity
import com.zalvirex.showroom.androidviewmodels.ProfileAndroidViewModel
import com.zalvirex.showroom.androidviewmodels.ProfileData
import com.zalvirex.showroom.tracking.SDKTracker
import com.cybevel.core.local.models.ProfileMenu
import com.cybevel.holo2.exposed.with
import com.cybevel.vortex.exposed.Vortex
import java.util.Locale
import unnamed.BaseFragment
import unnamed.ClickHandler3
import unnamed.FailCallback
import unnamed.FragmentProfileBinding
import unnamed.IconTextBinding
import unnamed.ItemCategoryBindingBase
import unnamed.LogoutDoneCallback
import unnamed.ProfileClickListener
import unnamed.VxTransactionHandler
import unnamed.findBaseActivity
import unnamed.getPulsar
import unnamed.observeLatest

class ProfileFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so its LiveData outlives each view and is observed again with every
     * new viewLifecycleOwner.
     */
    private val viewModel by viewModels<ProfileAndroidViewModel>()

    /**
     * Non-null only from onCreateView until onDestroyView; all the binding!! calls depend on that.
     */
    private var binding: FragmentProfileBinding? = null

    /** Last unread state from the count observer, reapplied when showProfile rebuilds the menu. */
    private var hasUnreadNotifications = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without an activity nothing is set up: no toolbar, no button listener, no observers and
        // no profile request.
        if (activity == null) {
            return
        }

        getPulsar().log("ProfileFragment - onViewCreated")
        SDKTracker.analyticsTracker(getString(R.string.ga_account))

        // Toolbar
        findBaseActivity()?.setSupportActionBar(binding!!.toolbar)
        // Hides the home, up and title elements, so the toolbar shows only the items inflated from
        // menu_home.
        findBaseActivity()?.supportActionBar?.apply {
            setDisplayShowHomeEnabled(false)
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowTitleEnabled(false)
        }

        binding!!.connectionButton.setOnClickListener(ClickHandler3(this))

        // Draws the logged-out menu at once, so the screen is filled before the first profile
        // emission, which rebuilds it.
        showProfile(null)
        viewModel.profileLiveData.observeLatest(viewLifecycleOwner) { profile ->
            showProfile(profile)
        }
        // The flag is stored first so that later rebuilds keep the right icon. The existing view
        // is then found by its tag and patched in place; if the menu has no such view yet, only
        // the flag changes. A count of 2 shows ic_cloche_notif, and a count of 0 shows ic_notif.
        viewModel.notificationCountLiveData.observeLatest(viewLifecycleOwner) { notificationCount ->
            hasUnreadNotifications = notificationCount > 0
            binding!!.menusLayout.findViewWithTag<ViewGroup>("notification_center")?.apply {
                findViewById<AppCompatImageView>(R.id.icon)?.setImageResource(
                    if (notificationCount > 0) {
                        R.drawable.ic_cloche_notif
                    } else {
                        R.drawable.ic_notif
                    }
                )
            }
        }

        // Refresh user
        viewModel.getProfile()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is never invoked, and the toolbar stays empty.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_home, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false, because the fragment framework adds the returned
        // root to the container itself.
        binding = FragmentProfileBinding.inflate(inflater, container, false).apply {
            binding = this
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy when the view is destroyed; the fragment and its view model
        // may outlive it.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Asks for the notification state every time the screen comes back to the front; the
        // answer reaches the count observer set up in onViewCreated.
        viewModel.getHasNotification()
        getPulsar().tag("FIREBASE_ACCOUNT")
    }

    private fun showProfile(profileData: ProfileData?) {
        // The user counts as connected only when both profileData and its connect are non-null;
        // the initial null call gives the logged-out state and an empty name.
        val isConnected = profileData?.connect != null
        val userName = profileData?.connect?.firstName ?: ""

        // Button Connexion
        binding!!.connectionButton.setText(
            if (isConnected) {
                R.string.core_logout
            } else {
                R.string.login_connection
            }
        )

        // Avatar
        val isMan = "${profileData?.connect?.gender}" == "3"
        // The gender is turned into a string, so a null gender becomes "null" and selects
        // avatar_woman; only "3" selects avatar_man.
        val avatar = if (isMan) {
            R.drawable.avatar_man
        } else {
            R.drawable.avatar_woman
        }
        binding!!.avatar.with(this).circleCrop().noTransition().load(avatar)

        // Welcome User message
        binding!!.welcomeText.text = String.format(Locale.getDefault(), getString(R.string.core_welcome), userName)

        // Menu items definition
        binding!!.menusLayout.removeAllViews()
        // Both containers are cleared on every call, so repeated profile emissions do not stack
        // duplicate items.
        binding!!.submenusLayout.removeAllViews()
        // Array order is display order. The Infinity slot is null unless the user is connected and
        // infinityEligible is true, and filterNotNull drops it. The last three entries pass 1 as
        // the fourth argument and land in the submenu list.
        val menus = arrayOf(
            ProfileMenu(
                R.string.menu_orders,
                R.drawable.ic_orders,
                getString(R.string.ROUTE_SRP_APP_ORDERS)
            ),
            ProfileMenu(
                R.string.core_my_advantages,
                R.drawable.ic_advantages,
                getString(R.string.ROUTE_SRP_APP_ACCOUNT_ADVANTAGES)
            ),
            ProfileMenu(
                R.string.notification_center_title,
                R.drawable.ic_notif,
                getString(R.string.ROUTE_SRP_APP_NOTIFICATIONS_CENTER),
                tag = "notification_center"
            ),
            ProfileMenu(
                R.string.menu_notification_settings,
                R.drawable.ic_preference_de_contact,
                getString(R.string.ROUTE_SRP_APP_NOTIFICATIONS)
            ),
            ProfileMenu(
                R.string.menu_wishlist,
                R.drawable.ic_icon_reveil,
                getString(R.string.ROUTE_SRP_APP_WISHLIST)
            ),
            ProfileMenu(
                R.string.menu_infos_persos,
                R.drawable.ic_profile,
                getString(R.string.ROUTE_SRP_APP_ACCOUNT)
            ),
            ProfileMenu(
                R.string.menu_sponsors,
                R.drawable.ic_sponsorship,
                getString(R.string.ROUTE_SRP_APP_SPONSORSHIP)
            ),
            ProfileMenu(
                R.string.account_personnal_infos_consents,
                R.drawable.ic_cookies,
                "${getString(R.string.ROUTE_SRP_APP_CONSENTS_CONFIGURATION)}?EXTRA_CONSENTS_FROM_ACCOUNT=true"
            ),
            if (isConnected && profileData?.connect?.infinityEligible == true) {
                ProfileMenu(
                    R.string.menu_infinity,
                    R.drawable.ic_infinity,
                    getString(R.string.ROUTE_SRP_APP_INFINITY)
                )
            } else null,
            ProfileMenu(
                R.string.menu_help_contact,
                R.drawable.menu_info,
                getString(R.string.ROUTE_SRP_APP_CONTACT),
                1
            ),
            ProfileMenu(
                R.string.menu_cgv,
                0,
                getString(R.string.ROUTE_SRP_APP_CGV),
                1
            ),
            ProfileMenu(
                R.string.menu_copyright,
                0,
                getString(R.string.ROUTE_SRP_APP_COPYRIGHT),
                1
            )
        ).filterNotNull()

        for (menu in menus) {
            // The resolved title is used both as the label and to choose its width.
            val menuTitle = getString(menu.title)

            // Type 0 goes to the main menu grid, any other type to the submenu list
            if (menu.level == 0) {
                val itemView = IconTextBinding.inflate(LayoutInflater.from(context), binding!!.menusLayout, false).apply {
                    // Uses the bell icon while unread notifications are known, so a rebuild does
                    // not reset the icon to ic_notif.
                    icon.setImageResource(
                        if (menu.tag == "notification_center" && hasUnreadNotifications) R.drawable.ic_cloche_notif else menu.icon
                    )
                    // Titles longer than 19 characters get 8 ems, others 7; a 20-character title
                    // gets 8, and a 19-character one gets 7.
                    title.maxEms = if (menuTitle.length > 19) 8 else 7
                    title.text = menuTitle
                    // A null action becomes an empty route. Grid items pass 0 as the last argument
                    // and submenu rows pass 1.
                    root.setOnClickListener(ProfileClickListener(this@ProfileFragment, menu.action.orEmpty(), 0))
                    // The tag is what lets the count observer find the notification entry with
                    // findViewWithTag.
                    if (menu.tag != null) {
                        root.tag = menu.tag
                    }
                }
                binding!!.menusLayout.addView(itemView.root)
            } else {
                // Submenu rows show only the title; the menu's icon is not used here.
                val itemView = ItemCategoryBindingBase.inflate(LayoutInflater.from(context), binding!!.submenusLayout, false).apply {
                    title.text = menuTitle
                    root.setOnClickListener(ProfileClickListener(this@ProfileFragment, menu.action.orEmpty(), 1))
                    if (menu.tag != null) {
                        root.tag = menu.tag
                    }
                }
                binding!!.submenusLayout.addView(itemView.root)
            }

        }

    }

    fun openRoute(route: String) {
        // Vortex needs the hosting activity, so nothing happens once the fragment is detached.
        val activity = activity ?: return

        // The logout route is recognised by comparing it with the resource string.
        if (route == getString(R.string.ROUTE_SRP_APP_LOGOUT)) {
            // The bundle, carrying navigation_home under EXTRA_NAVIGATION_GO_TO_ID, goes out as
            // the Vortex extra bundle along with result code 10, and LogoutDoneCallback is chained
            // after success.
            val bundle = Bundle().apply {
                putInt("EXTRA_NAVIGATION_GO_TO_ID", R.id.navigation_home)
            }
            Vortex.get(route)
                .addResultCode(10)
                .setExtras("com.cybevel.vortex.EXTRA_BUNDLE", bundle)
                .from(activity)
                .done(VxTransactionHandler)
                .fail(FailCallback(activity))
                .then(LogoutDoneCallback)
                .always(BaseActivity.createGenericAlwaysCallback(activity))
        } else {
            // Every other route goes out with no result code, no extras and no then step.
            Vortex.get(route)
                .from(activity)
                .done(VxTransactionHandler)
                .fail(FailCallback(activity))
                .always(BaseActivity.createGenericAlwaysCallback(activity))
        }
    }

    companion object {
        const val defaultCode = 0
    }
}
