/*
 * Shows a home screen as a ViewPager2 of pages, one per navigation link, with a TabLayout kept in
 * step through a TabLayoutMediator. onViewCreated registers observers on two view models, builds
 * the pager adapter with callbacks, and ends with onNewIntent(null), which reads the fragment
 * arguments and asks homeViewModel.getHome for data. Each HomeTab delivered by homeDataLiveData
 * reaches showHome, which updates the toolbar, tabs and adapter items, scrolls to the current page
 * and tags analytics. Slot callbacks from the adapter navigate through Vortex, and subscribe
 * toggles go to saleViewModel. Their result comes back through onSubscribeChanged, which saves the
 * subscribed ids, schedules or removes a WorkManager notification, redraws the row and shows a
 * snackbar.
 */
package com.zalvirex.showroom.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zalvirex.showroom.R
import com.zalvirex.showroom.activity.BaseActivity
import com.zalvirex.showroom.adapters.HomeViewPagerAdapter
import com.zalvirex.showroom.androidviewmodels.HomeAndroidViewModel
import com.zalvirex.showroom.androidviewmodels.SaleSubscribeAndroidViewModel
import com.zalvirex.showroom.tracking.SDKTracker
import com.zalvirex.showroom.viewmodels.SlotSale
import com.zalvirex.showroom.workers.NotificationWorker
import com.cybevel.core.common.models.SRPError
import com.cybevel.vortex.exposed.Vortex
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import org.joda.time.DateTime
import unnamed.BaseFragment
import unnamed.FailCallback
import org.joda.time.format.DateTimeFormat
import unnamed.FragmentHomeBinding
import unnamed.HomeClickListener
import unnamed.HomeTab
import unnamed.HomeTabsController
import unnamed.getStringSet
import unnamed.putStringSet
import unnamed.SaleNotificationData
import unnamed.SaleNotificationScheduler
import unnamed.SaleModel
import unnamed.HideSearchButtonFilter
import unnamed.SlotBase
import unnamed.SlotViewModel
import unnamed.BannerModel
import unnamed.TransientStore
import unnamed.VxTransactionHandler
import unnamed.findBaseActivity
import unnamed.SnackbarUtils.bindTabsToPager
import unnamed.SnackbarUtils.getPagerRecyclerView
import unnamed.observeLatest
import unnamed.observeWithSource
import unnamed.pulsarManager
import unnamed.logCrash
import unnamed.toggleVisibility
import unnamed.SnackbarUtils.showSnackbar
import unnamed.trackTag

class HomeFragment : BaseFragment() {
    companion object {
        /**
         * Starting tab for HomeTabsController, and the position used when a reselected tab arrives
         * as null.
         */
        const val DEFAULT_POSITION = 0
    }

    /**
     * Holds the last loaded home and the grid ids, universe, filter and web view URL that
     * reloadHome sends again.
     */
    val homeViewModel: HomeAndroidViewModel by viewModels()
    private val saleViewModel: SaleSubscribeAndroidViewModel by viewModels()
    /**
     * Assigned in onViewCreated; getCurrentUniverseId and the tab listener read it, so calling
     * them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: HomeViewPagerAdapter
    /**
     * Non-null only between onCreateView and onDestroyView; methods using binding!! must run while
     * the view exists, while posted work and listeners use binding? so late calls do nothing.
     */
    internal var binding: FragmentHomeBinding? = null

    override fun onNewIntent(intent: Intent?) {
        // The intent parameter is not read: every value comes from the fragment arguments. A
        // missing universe or filter gives -1, and a missing clear-cache flag gives false.
        val universeId: Int = arguments?.getInt("univerid", -1) ?: -1

        // -1 means no universe was asked for, so the shown home is kept. Example: universe 3 is
        // shown and the arguments ask for 5; 3 != 5, so the cached home is dropped. Before any
        // home is shown the current id is null, which also differs from 5.
        if (universeId > -1) {
            if (getCurrentUniverseId() != universeId) {
                // Forget the displayed home so that the other universe gets loaded
                homeViewModel.homeDataLiveData.value = null
                homeViewModel.homeData = null
            }
        }
        val entityId = arguments?.getString("gridid", null)
        val filterId = arguments?.getInt("filterid", -1) ?: -1
        val webViewUrl = arguments?.getString("ARG_WEBVIEW_URL")

        val clearCache = arguments?.getBoolean("com.zalvirex.showroom.EXTRA_CLEAR_CACHE", false) ?: false

        homeViewModel.getHome(entityId, universeId, filterId, webViewUrl, clearCache)
    }

    /**
     * loading counts pending requests, and anything above 0 means busy. The skeleton shimmers only
     * while busy with no cached home, so a refresh over shown content keeps that content.
     */
    override fun showLoading(loading: Int) {
        binding!!.apply {
            super.showLoading(loading)
            val shouldShow = loading > 0 && homeViewModel.homeData == null
            if (shouldShow) {
                contentSkeleton.shimmerSkeleton.startShimmerAnimation()
            } else {
                contentSkeleton.shimmerSkeleton.stopShimmerAnimation()
            }

            if (loading <= 0) {
                swipeRefreshLayout.isRefreshing = false
            }

            // The error layout's spinner stays on only while busy and an error is present.
            // Example: loading 1 with an error set makes stopRefreshing false, so the spinner
            // shows.
            val stopRefreshing = loading <= 0 || homeViewModel.errorLiveData.value == null
            contentHomeError.contentHomeError.isRefreshing = !stopRefreshing
        }
    }

    /**
     * Only the progress bar of the page now on screen is toggled; if that page's holder is not
     * laid out, only the base loading state changes.
     */
    private fun showSubscribeLoading(loading: Int) {
        binding!!.apply {
            super.showLoading(loading)
            viewPager.getPagerRecyclerView().findViewHolderForAdapterPosition(viewPager.currentItem)?.let { holder ->
                if (holder is HomeViewPagerAdapter.ViewHolder) {
                    holder.binding.progressBar.toggleVisibility(loading > 0)
                }
            }
        }
    }

    /**
     * The error's content is not read: any error swaps the skeleton for the error layout, and
     * showHome hides that layout again.
     */
    private fun showError(error: SRPError) {
        binding!!.apply {
            contentHomeError.contentHomeError.isVisible = true
            contentSkeleton.shimmerSkeleton.isVisible = false
        }
    }

    private fun getCurrentUniverseId(): Int? {
        // Only the selected page holds HomeTab, so the first non-null item gives the shown
        // universe. This returns null before any home has been shown.
        return adapter.items.find { it != null }?.gridAdapter?.universeId
    }

    /**
     * Always forces clearCache true and reuses the ids from the last request stored in the view
     * model.
     */
    fun reloadHome() {
        homeViewModel.getHome(homeViewModel.gridId, homeViewModel.universeId, homeViewModel.filterId,
            homeViewModel.webViewUrl, true )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu is not invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_home, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Teardown runs while binding is still set, because each step reaches the views through
        // it; binding is cleared last.
        tabMediator?.detach()
        tabMediator = null

        binding?.viewPager?.adapter = null
        binding?.viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)

        binding = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        val grid = homeViewModel.getGrid()
        // The grid can be null before any home has loaded, and then a null universe is written to
        // the data layer.
        pulsarManager.updateDataLayer("page", Pair("U", grid?.universeId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are registered before onNewIntent(null) at the end starts the first load, so
        // its progress, error and result are all seen.
        binding!!.apply {
            super.onViewCreated(view, savedInstanceState)

            pulsarManager.tag("HP_LOAD")

            homeViewModel.progress.observeLatest(viewLifecycleOwner) { loading ->
                showLoading(loading)
            }

            homeViewModel.errorLiveData.observeLatest(viewLifecycleOwner) { error ->
                error?.let { showError(it) }
            }

            // A null home is the one that onNewIntent forgets before loading another universe.
            homeViewModel.homeDataLiveData.observeLatest(viewLifecycleOwner) { home ->
                home?.let { showHome(it) }
            }

            // Delivers the result of a CMS block requested by a page through loadCmsItem.
            homeViewModel.cmsGridLiveData.observeWithSource(viewLifecycleOwner) { cmsGridPosition ->
                showCmsBlock(cmsGridPosition)
            }

            saleViewModel.progress.observeLatest(viewLifecycleOwner) { loading ->
                showSubscribeLoading(loading)
            }

            saleViewModel.error.observeLatest(viewLifecycleOwner) { error ->
                showError(error)
            }

            // Carries the outcome of saleNotification, started in onSubscribe, to
            // onSubscribeChanged.
            saleViewModel.saleNotificationLiveData.observeWithSource(viewLifecycleOwner) { posAction ->
                onSubscribeChanged(posAction)
            }

            findBaseActivity()?.setSupportActionBar(toolbar)
            // Home, up and title are hidden because showHome shows either the logo or its own
            // title view.
            findBaseActivity()?.supportActionBar?.apply {
                setDisplayShowHomeEnabled(false)
                setDisplayHomeAsUpEnabled(false)
                setDisplayShowTitleEnabled(false)
            }

            toolbarSearch.toolbarSearch.setOnClickListener(HomeClickListener(this@HomeFragment, 0))

            swipeRefreshLayout.setOnRefreshListener {
                reloadHome()
            }

            // Each lambda forwards one adapter event to a private method of this fragment, in the
            // order of the adapter constructor's parameters.
            adapter = HomeViewPagerAdapter(this@HomeFragment, { id, position ->
                loadCmsItem(id, position)
            }, { slotViewModel, content, view ->
                onSlotClicked(slotViewModel, content, view)
            }, { slotViewModel, content ->
                onSlotLoaded(slotViewModel, content)
            }, { content, isSubscribed, itemPosition ->
                onSubscribe(content, isSubscribed, itemPosition)
            }, {
                onStoryClicked(it)
            }, { onInterceptTouchEvent ->
                onWebViewInterceptTouchEvent(onInterceptTouchEvent)
            })
            viewPager.adapter = adapter

            viewPager.registerOnPageChangeCallback(pageChangeCallback)

            // Enlarge the pager's touch slop so that a swipe needs a longer move
            try {
                val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
                touchSlopField.isAccessible = true
                val touchSlop = touchSlopField.get(viewPager.getPagerRecyclerView()) as Int
                // Example: a slop of 8 px becomes 8 * 2.5 = 20 px. Any failure, such as the field
                // not being found, is logged and the default slop stays.
                touchSlopField.set(viewPager.getPagerRecyclerView(), (touchSlop * 2.5f).roundToInt())
            } catch (e: Throwable) {
                e.logCrash()
            }

            contentHomeError.homeErrorRetry.setOnClickListener {
                reloadHome()
            }

            contentHomeError.contentHomeError.setOnRefreshListener {
                reloadHome()
            }

            // Attached after viewPager.adapter is set, since TabLayoutMediator.attach requires the
            // pager to have an adapter.
            tabMediator = TabLayoutMediator(tabs.tabs, viewPager, HomeTabsController(this@HomeFragment, DEFAULT_POSITION))
            tabMediator?.attach()

            // Starts the first load from the fragment arguments.
            onNewIntent(null)
        }
    }

    /**
     * Runs for each non-null home. The one-shot universe, filter and clear-cache arguments are
     * removed so that a later onNewIntent does not request them again; the grid id and web view
     * URL stay.
     */
    private fun showHome(home: HomeTab) {
        binding!!.apply {
            contentHomeError.contentHomeError.isVisible = false
            contentSkeleton.shimmerSkeleton.isVisible = false
            val extras = listOf("univerid", "filterid", "com.zalvirex.showroom.EXTRA_CLEAR_CACHE")
            extras.forEach { key ->
                arguments?.remove(key)
            }

            val gridViewModel = home.gridAdapter
            toolbarTitle.text = gridViewModel.universeLabel
            // A sub-universe shows its label as title; the main universe shows the logo and the
            // search icon instead.
            toolbarSearch.toolbarSearch.isVisible = home.configHelper.isSearchEnabled(home.viewModel)
            toolbarSearch.searchIcon?.isVisible = !gridViewModel.isSubUniverse
            toolbarLogo.isVisible = !gridViewModel.isSubUniverse
            toolbarTitle.isVisible = gridViewModel.isSubUniverse

            // Another universe is shown: scroll to the current position of the new grid
            if (getCurrentUniverseId() != gridViewModel.universeId) {
                // This comparison runs before adapter.items is replaced, so getCurrentUniverseId
                // still reports the previous home.
                adapter.resetScroll(viewPager, gridViewModel.currentPosition)
            }

            // The tab listener stays detached while the tabs are updated
            tabs.tabs.removeOnTabSelectedListener(tabSelectedListener)
            tabs.tabs.isVisible = gridViewModel.hasNavigationLinks
            // Selecting while the listener is detached keeps onTabSelected from starting a Vortex
            // navigation.
            tabs.tabs.getTabAt(gridViewModel.currentPosition)?.select()

            val items = gridViewModel.navigationLinks
            // One page per navigation link, and only the selected link carries the home. Example:
            // three links with the second selected give [null, home, null].
            adapter.items = items.map { link ->
                if (link.selected) home else null
            }

            adapter.notifyDataSetChanged()

            // Posted, so it runs after the data set change has been laid out.
            scrollToPage(gridViewModel.currentPosition)

            pulsarManager.updateDataLayer("page", Pair("U", gridViewModel.universeId))

            val selected = items.find { it.selected }
            // Null values are dropped, so the tag depends on which labels exist: a sub-universe
            // label wins, then a universe label, otherwise the home tag.
            val analyticsParams = mapOf(
                "filter_label" to selected?.label,
                "universe" to gridViewModel.universe?.label,
                "sub_universe" to gridViewModel.universe?.subuniverselabel
            ).filter { it.value != null }
            when {
                analyticsParams.containsKey("sub_universe") -> {
                    pulsarManager.tag("FIREBASE_SUB_UNIVERSE_FILTERED", analyticsParams)
                }
                analyticsParams.containsKey("universe") -> {
                    pulsarManager.tag("FIREBASE_UNIVERSE_FILTERED", analyticsParams)
                }
                else -> {
                    pulsarManager.tag("FIREBASE_HOME_FILTERED", analyticsParams)
                }
            }

            for (type in gridViewModel.onViewTags) {
                type.trackTag(activity?.intent?.dataString)
            }
            // Re-attached only after the tabs and pages are updated, matching the removal above.
            tabs.tabs.addOnTabSelectedListener(tabSelectedListener)
        }
    }

    private fun scrollToPage(position: Int) {
        // binding? is checked again because the view may be destroyed before the posted block
        // runs.
        binding!!.viewPager.post {
            binding?.run {
                viewPager.setCurrentItem(position, true)
            }
        }
    }

    private fun showCmsBlock(cmsGridPosition: HomeAndroidViewModel.CmsGridData) {
        // A grid that must reload rebinds tabs and pager and redraws every page; otherwise each
        // attached page whose list is not empty gets the new items in place, and pages with an
        // empty list are skipped. The flag passed is true for any itemPosition other than 0.
        if (cmsGridPosition.gridViewModel.shouldReload) {
            binding!!.viewPager.bindTabsToPager(binding!!.tabs.tabs, tabSelectedListener, pageChangeCallback) {
                adapter.notifyDataSetChanged()
            }
        } else {
            val recyclerView = binding!!.viewPager.getPagerRecyclerView()
            for (i in 0 until recyclerView.childCount) {
                val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i))
                if (holder is HomeViewPagerAdapter.ViewHolder) {
                    if (holder.itemsAdapter.items.isNotEmpty()) {
                        holder.itemsAdapter.update(
                            cmsGridPosition.gridViewModel.items, cmsGridPosition.itemPosition != 0
                        )
                    }
                }
            }
        }
    }

    private fun onSubscribeChanged(posAction: SaleNotificationData) {
        // Returns at once when the fragment is not attached, so nothing is saved, scheduled or
        // tracked.
        val context = context ?: return
        val isSubscribed = posAction.isSubscribed
        val saleId = posAction.content.id
        val saleName = posAction.content.price
        val entityName = posAction.content.id

        entityName?.let {
            // The stored set is copied into a mutable set; being a set, adding an id already there
            // or removing a missing one leaves it unchanged.
            val filters = getStringSet("home_subscribed", emptySet())?.toMutableSet()

            if (isSubscribed) {
                filters?.add(entityName)
            } else {
                filters?.remove(entityName)
            }

            putStringSet("home_subscribed", filters)
        }
        SDKTracker.analyticsEventTracker("Ventes à venir",
            "Reminder|Push|" + (if (isSubscribed) "oui" else "non"),
            "Vente|" + entityName
        )
        val analyticsParams = mapOf(
            "sale_id" to saleId,
            "sale_name" to saleName,
            "notif_push" to isSubscribed
        )

        if (isSubscribed) {
            pulsarManager.tag("FIREBASE_SALE_SUBSCRIBED", analyticsParams)
        } else {
            pulsarManager.tag("FIREBASE_SALE_UNSUBSCRIBED", analyticsParams)
            // An unsubscribe sends this second event in addition to the reminder event above.
            SDKTracker.analyticsEventTracker("Ventes à venir",
                "Reminder|Désinscription",
               "Vente|" + entityName
            )
        }
        // Only SlotSale content carries a sale, so any other content gets tracking and the
        // snackbar but no scheduled notification.
        val sale = (posAction.content as? SlotSale)?.sale

        sale?.let { saleEntity ->
            if (posAction.isSubscribed) {
                try {
                    saleEntity.begin?.let {
                        // A begin value not matching the pattern throws IllegalArgumentException,
                        // which is reported below and leaves no request enqueued; a null begin
                        // schedules nothing.
                        val startDate = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(it)

                        val data = androidx.work.Data.Builder()
                            .putBoolean("com.zalvirex.showroom.EXTRA_NOTIFICATION_ONLY_IN_BACKGROUND", false)
                            .putString("com.zalvirex.showroom.EXTRA_ACTION", "srpv2://www.shop.example/vente?vpid=" + saleEntity.id)
                            .putString("com.zalvirex.showroom.EXTRA_NOTIFICATION_MESSAGE", String.format(context.resources.getString(R.string.sale_is_opened), saleEntity.name))
                            .putString("com.zalvirex.showroom.EXTRA_CHANNEL", "notification_channel_favorite")
                            .build()

                        // The same removal runs on unsubscribe, so each subscribe starts from the
                        // state an unsubscribe leaves before a new request is added.
                        SaleNotificationScheduler.removeSale(context, saleEntity)

                        // Create Notification Work Request at sale.begin Date
                        val request = OneTimeWorkRequest.Builder(NotificationWorker::class.java)
                            .addTag("sale_notification_" + saleEntity.id)
                            .setInputData(data)
                            .setInitialDelay(startDate.millis - DateTime().millis, TimeUnit.MILLISECONDS)
                            .build()

                        // The delay is begin minus now in milliseconds. Example: a sale beginning
                        // in two hours gives 7,200,000 ms.
                        WorkManager.getInstance(context).enqueue(request)
                    }
                } catch (exception : IllegalArgumentException) {
                    pulsarManager.crash(exception)
                }
            } else {
                SaleNotificationScheduler.removeSale(context, saleEntity)
            }
        }

        binding?.apply {
            // Redraws the toggled row on the page now shown so its subscribed state updates; any
            // other holder type is left alone.
            viewPager.getPagerRecyclerView().findViewHolderForAdapterPosition(viewPager.currentItem).let { holderViewPager ->
                if (holderViewPager is HomeViewPagerAdapter.ViewHolder) {
                    holderViewPager.itemsAdapter.notifyItemChanged(posAction.itemPosition)
                }
            }

            // The snackbar text is the subscribed or unsubscribed string resource formatted with
            // saleName.
            val messageFormat = getString(if (isSubscribed) R.string.sale_subscribed else R.string.sale_unsubscribed)
            val messageSubscribed = String.format(messageFormat, saleName)
            root.showSnackbar(messageSubscribed)
        }
    }

    private fun loadCmsItem(id: Int, position: Int) {
        homeViewModel.getCmsPage(id, position)
    }

    private fun onSlotClicked(slotViewModel: SlotViewModel, content: SlotBase?, view: View?) {
        // Nothing happens without content or an attached context. Click tags fire before any
        // navigation, and navigation happens only when content.title is present, since it is the
        // route passed to Vortex.
        if (content == null) return
        val context = context ?: return
        pulsarManager.log("HomeFragment.onSlotClicked " + content.price)

        for (tag in slotViewModel.onClickTags) {
            tag.trackTag(activity?.intent?.dataString)
        }

        if (content is BannerModel) {
            // A banner click is logged only when a home with a view model is loaded and at least
            // one of the three click fields is set.
            homeViewModel.homeData?.viewModel?.let { connectViewModel ->
                if (content.clickFirst != null || content.clickSecond != null || content.clickThird != null) {
                    homeViewModel.logClick(content.clickFirst, content.clickSecond, content.clickThird,
                        connectViewModel.clientNum)
                }
            }
        }

        content.title?.let { url ->
            if (content is SlotSale) {
                // The sale model goes into TransientStore under a fixed key, together with the
                // home's primary sales slot, for the screen that is opened next.
                val saleViewModel = SaleModel(content.sale)
                SDKTracker.setSaleAnalytics(saleViewModel)
                TransientStore.put("com.zalvirex.showroom.EXTRA_SALE_VIEW_MODEL", saleViewModel)
                TransientStore.put("com.zalvirex.showroom.EXTRA_MECA_WAPS_SLOT",
                    homeViewModel.homeData?.salesContent?.primary as String?)
            }

            pulsarManager.updateDataLayer("src", Pair("U", homeViewModel.getGrid()?.universeId))

            val vortex = Vortex.get(url)
            val bundle = Bundle()
            bundle.putParcelable("com.zalvirex.showroom.EXTRA_DISCLAIMER", content.disclaimer)
            bundle.putString("com.zalvirex.showroom.EXTRA_SHARED_BRAND_URL", content.subtitle)
            if (content is SlotSale) {
                // The sale id comes from content.timestamp, or 0 when it is null.
                bundle.putLong("com.zalvirex.showroom.EXTRA_SALE_ID", content.timestamp ?: 0L)
                bundle.putString("com.zalvirex.showroom.EXTRA_SALE_NAME", content.sale.name)
            }
            val filteredVortex = vortex.setExtras("com.cybevel.vortex.EXTRA_BUNDLE", bundle)
                .addFilter(HideSearchButtonFilter)

            // A shared element transition is built only when a view was passed; otherwise the
            // options stay null.
            val options = view?.let {
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity as Activity, androidx.core.util.Pair(it, it.transitionName)
                ).toBundle()
            }

            filteredVortex.addOptions(options).from(context)
                .done(VxTransactionHandler)
                .fail(FailCallback(context))
                .always(BaseActivity.createGenericAlwaysCallback(context))
        }
    }

    /**
     * Mirrors onSlotClicked for display: view tags fire, and a banner with any click field set is
     * logged through logDisplay.
     */
    private fun onSlotLoaded(slotViewModel: SlotViewModel, content: SlotBase?) {
        for (tag in slotViewModel.onViewTags) {
            tag.trackTag(activity?.intent?.dataString)
        }

        if (content is BannerModel) {
            homeViewModel.homeData?.viewModel?.let { connectViewModel ->
                if (content.clickFirst != null || content.clickSecond != null || content.clickThird != null) {
                    homeViewModel.logDisplay(content.clickFirst, content.clickSecond, content.clickThird,
                        connectViewModel.clientNum)
                }
            }
        }
    }

    private fun onWebViewInterceptTouchEvent(interceptTouchEvent: Boolean) {
        // While the web view takes the touches, pull-to-refresh is off so vertical drags reach the
        // web view.
        binding?.swipeRefreshLayout?.isEnabled = !interceptTouchEvent
    }

    private fun onStoryClicked(content: SlotBase) {
        // Every story click is tracked, but only a SlotSale opens the story route, with its sale
        // model in TransientStore and its id in the bundle.
        val context = context ?: return
        pulsarManager.log("HomeFragment.onStoryClicked " + content.price)

        val universeLabel = homeViewModel.getGrid()?.universeLabel
        SDKTracker.analyticsEventTracker("Accueil " + universeLabel, "Storytelling", "Vente|" + content.id)

        (content as? SlotSale)?.let { slotSale ->
            TransientStore.put("com.zalvirex.showroom.EXTRA_SALE_VIEW_MODEL", SaleModel(slotSale.sale))
            val vortex = Vortex.get(getString(R.string.ROUTE_SRP_APP_STORY) + "?view=home")
            val bundle = Bundle()
            bundle.putString("com.zalvirex.showroom.EXTRA_CATEGORY", "Accueil " + universeLabel)
            // The sheet loads its sale by this id, as when the sale's page opens it.
            bundle.putLong("com.zalvirex.showroom.EXTRA_SALE_ID", slotSale.sale.id ?: 0L)
            vortex.setExtras("com.cybevel.vortex.EXTRA_BUNDLE", bundle).from(this)
                .done(VxTransactionHandler)
                .fail(FailCallback(context))
                .always(BaseActivity.createGenericAlwaysCallback(context))
        }
    }

    private fun onSubscribe(content: SlotBase, isSubscribed: Boolean, itemPosition: Int) {
        pulsarManager.log("HomeFragment.onSubscribe " + content.price)
        // The result comes back through saleNotificationLiveData to onSubscribeChanged.
        saleViewModel.saleNotification(content, isSubscribed, itemPosition)
    }

    /**
     * Created and attached in onViewCreated, then detached and cleared in onDestroyView.
     */
    private var tabMediator: TabLayoutMediator? = null

    internal val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // While scrolling, two pages can be on screen, so both the current page and the next one
        // get their shimmer updated.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            binding?.apply {
                adapter.updateShimmer(viewPager, position)
                adapter.updateShimmer(viewPager, position + 1)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Pull-to-refresh works only while the pager is idle, so a horizontal swipe is not
            // taken as a pull.
            binding?.swipeRefreshLayout?.isEnabled = (state == ViewPager2.SCROLL_STATE_IDLE)
        }
    }

    /**
     * Removed during showHome so that selecting a tab programmatically does not navigate.
     */
    internal val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
            // Reselecting a tab resets that page's scroll position.
            adapter.resetScroll(binding!!.viewPager, tab?.position ?: DEFAULT_POSITION)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            pulsarManager.updateDataLayer("src", Pair("U", homeViewModel.getGrid()?.universeId))
            pulsarManager.tag("TIME_FILTER_CLICK")
            // The route is the action of the navigation link at the tab's position, and it is null
            // when no grid is loaded or the tab is null.
            val uri = tab?.let {
                homeViewModel.getGrid()?.navigationLinks?.get(it.position)?.action
            }
            Vortex.get(uri).from(this@HomeFragment).done(VxTransactionHandler).fail(FailCallback(context))
        }
    }
}
