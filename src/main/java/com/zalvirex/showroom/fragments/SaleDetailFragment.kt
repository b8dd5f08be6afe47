/*
 * Shows one sale's detail screen and drives its navigation through the sale's category tree. The
 * sale id and optional category id come from the arguments, and view-model state drives the header
 * picture, the info card, the category list and the recommendations. Three sections share one
 * adapter. bindCategories rebuilds the category section whenever the current category changes,
 * which happens through a category click, the back item, the back button or a local broadcast that
 * carries a new category id. The enter transition is postponed in onViewCreated and later released
 * by the brand image load, by its fallback or by an error.
 */
package com.zalvirex.showroom.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.zalvirex.showroom.androidviewmodels.SaleDetailAndroidViewModel
import com.zalvirex.showroom.extensions.onStateChanged
import com.zalvirex.showroom.extensions.setupToolbar
import com.zalvirex.showroom.extensions.getVersionCode
import com.zalvirex.showroom.tracking.DMPHelper
import com.zalvirex.showroom.tracking.SDKTracker
import com.cybevel.holo2.exposed.HoloView
import com.cybevel.holo2.exposed.with
import com.cybevel.vortex.exposed.Vortex
import java.util.Locale
import kotlin.math.roundToInt
import unnamed.BackCategoryItem
import unnamed.BaseFragment
import unnamed.BindingViewHolder
import unnamed.BundleFactory2
import unnamed.CategoryAdapter
import unnamed.CategoryItem
import unnamed.CategoryNode
import unnamed.ClickAction
import unnamed.DispatchRunnable
import com.xwray.groupie.GroupAdapter
import android.view.animation.TranslateAnimation
import unnamed.LoadListener
import unnamed.LongMapUtils
import unnamed.MecaPromoCartItem
import unnamed.RecommendationProductItem
import unnamed.SaleDetailBinding
import unnamed.SaleDetailData
import unnamed.SaleDetailInfoItem
import unnamed.SaleModel
import com.xwray.groupie.Section
import unnamed.VxTransactionHandler
import unnamed.formatToIso
import unnamed.getStringOrNull
import unnamed.isTablet
import unnamed.ToastHelper
import unnamed.observeLatest
import unnamed.observeWithSource
import unnamed.pulsarManager
import unnamed.SnackbarUtils.showActionSnackbar
import unnamed.SnackbarUtils.showSnackbar
import unnamed.toggleVisibility

/**
 * onResult is the LoadListener callback. A retry re-binds the last sale state.
 */
class SaleDetailFragment : BaseFragment(), LoadListener {

    private lateinit var binding: SaleDetailBinding
    /**
     * Read with getLong and no default, so it is 0 rather than null when the key is absent from
     * non-null arguments.
     */
    private var saleId: Long? = null

    /**
     * -1 and null both mean the sale's root category list. Every check in this class treats the
     * two alike.
     */
    private var categoryId: Long? = null
    /**
     * Set only by bindCategories. Holds null when the current category is top level or is the
     * root, so going back from there lands on the root list.
     */
    private var parentCategoryId: Long? = null
    /**
     * When true, getSaleDetail is called with its second argument false.
     */
    private var noCache = false

    private val viewModel: SaleDetailAndroidViewModel by viewModels()

    /**
     * Also holds favoriteSection and recoSection, added in that order before categorySection, so
     * the info card comes first on screen.
     */
    internal val categoryAdapter = CategoryAdapter()
    private val recoAdapter = GroupAdapter<BindingViewHolder<*>>()

    private val favoriteSection = Section()
    private val categorySection = Section()
    private val recoSection = Section()
    /**
     * Lets FIREBASE_VIEW_SALE be tagged only once per fragment instance, even though
     * bindCategories runs again on every category change.
     */
    private var firstView = true
    /**
     * Registered only between onResume and onPause. It merges the broadcast's bundle into the
     * arguments and rereads the category id, then rebuilds the category list with the forward
     * animation.
     */
    private val updateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            intent.extras?.getBundle("com.cybevel.vortex.EXTRA_BUNDLE")?.let {
                (arguments ?: Bundle()).putAll(it)
            }
            // No default is given here. A missing key yields 0, which bindCategories resets to
            // null unless a category really has that id.
            categoryId = arguments?.getLong("com.zalvirex.showroom.EXTRA_CATEGORY_ID")

            // Nothing is rebound before the sale has loaded. The next bindSaleData then picks up
            // the updated categoryId.
            saleId?.let {
                viewModel.saleViewModel?.let { sale ->
                    bindCategories(sale, "forward")
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sale_detail, container, false)
        // Ties the data-binding observers to the view lifecycle, not the fragment's, so they stop
        // when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onPause() {
        // Paired with the registration in onResume, so no broadcast is handled while paused.
        LocalBroadcastManager.getInstance(MobileApplication.context).unregisterReceiver(updateReceiver)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        pulsarManager.updateDataLayer("page", Pair("VP", saleId))
        LocalBroadcastManager.getInstance(MobileApplication.context).registerReceiver(
            updateReceiver,
            IntentFilter(BROADCAST_ACTION)
        )
        // Refreshed on each resume because the cart count in preferences can change on other
        // screens.
        updateCartBadge()
        pulsarManager.unlock()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = (activity ?: return).also {
            // Held until the brand image finishes loading, the no-image fallback runs, or an error
            // arrives. Each of these calls supportStartPostponedEnterTransition.
            it.supportPostponeEnterTransition()
        }
        binding.toolbar.setupToolbar(activity)
        (activity as AppCompatActivity).supportActionBar?.let { actionBar ->
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_white_background)
        }
        // Arguments are read here, after the view exists, so the observers below see these values.
        saleId = arguments?.getLong("com.zalvirex.showroom.EXTRA_SALE_ID")
        // Defaults to -1 when absent, which later code treats as no category.
        categoryId = arguments?.getLong("com.zalvirex.showroom.EXTRA_CATEGORY_ID", -1L)
        viewModel.shouldLogStats = arguments?.getBoolean("alog", false) ?: false
        noCache = arguments?.getBoolean("nocache", false) ?: false

        pulsarManager.log("SaleDetailFragment - onCreate $saleId")
        updateCartBadge()

        binding.categoriesRecycler.adapter = categoryAdapter
        binding.categoriesRecycler.layoutManager = LinearLayoutManager(activity)
        // Animations are turned off because the category section is replaced wholesale on each
        // navigation step.
        binding.categoriesRecycler.itemAnimator = null
        binding.recommendations.recoRecycler.adapter = recoAdapter
        binding.recommendations.recoRecycler.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        // Any error releases the postponed transition first, so the screen never stays blocked
        // waiting for a picture.
        viewModel.error.observeWithSource(viewLifecycleOwner) { error ->
            activity?.supportStartPostponedEnterTransition()
            error?.let {
                binding.fragmentLayout.showSnackbar(it.message())
            }
        }

        viewModel.progress.observeLatest(viewLifecycleOwner) { isLoading ->
            showLoading(isLoading)
        }

        viewModel.saleDetailState.observeLatest(viewLifecycleOwner) {
            // A sale with a typed disclaimer routes to the disclaimer screen instead of being
            // bound. Its disclaimer text is passed in the route's extra bundle.
            if (it.saleViewModel?.hasTypedDisclaimer == true) {
                val promise = Vortex.from(
                    vortex = Vortex.get(getString(R.string.ROUTE_SRP_APP_DISCLAIMER))
                        .setExtras(
                            "com.cybevel.vortex.EXTRA_BUNDLE",
                            bundleOf("com.zalvirex.showroom.EXTRA_DISCLAIMER" to it.saleViewModel?.disclaimer)
                        ),
                    fragment = this
                )
                    .done(VxTransactionHandler)
                // Shows a toast if the route promise fails.
                ToastHelper.showOnFailure(activity, promise)
            } else {
                it.bindSaleData()
            }
        }

        // Rebuilds the info card on each favorite toggle and passes the new state as
        // favoriteAdded. bindSaleData passes null there instead.
        viewModel.favoriteState.observeLatest(viewLifecycleOwner) { isFav ->
            favoriteSection.clear()
            viewModel.saleViewModel?.let {
                SaleDetailInfoItem(
                    fragment = this,
                    onStoryTellingClick = ::onStoryTellingClick,
                    onFavoriteClick = ::onFavoriteClick,
                    endDate = it.endDate,
                    brandPicture = it.brandVpHomeUrl,
                    isFavorite = isFav,
                    favoriteAdded = isFav
                ).let { item -> favoriteSection.add(item) }
            }
        }
        // A slot without a label leaves recoSection as it was, so an earlier promo item stays.
        viewModel.wapsSlotState.observeLatest(viewLifecycleOwner) { wapsSlot ->
            if (wapsSlot.hasLabel) {
                recoSection.update(
                    listOf(
                        MecaPromoCartItem(wapsSlot)
                    )
                )
            }
        }

        // The bottom sheet and the recommendation block are shown only when products exist. The
        // product items are rebuilt from scratch on each emission.
        viewModel.recommendationsState.observeLatest(viewLifecycleOwner) {
            binding.bottomSheet?.toggleVisibility(it.hasProducts)
            binding.recommendations.rootView.isVisible = it.hasProducts
            recoAdapter.clear()
            for (productViewModel in it.productViewModels) {
                recoAdapter.add(RecommendationProductItem(this, productViewModel))
            }
        }

        // Tablets load recommendations right away. Phones defer them until the block scrolls into
        // view, as bindSaleData sets up.
        saleId?.let {
            viewModel.getSaleDetail(it, !noCache)
            if (isTablet()) viewModel.loadRecoProducts(it)
        }
        binding.recommendations.maximizeIcon.toggleVisibility(isTablet())
        binding.recommendations.minimizeIcon.toggleVisibility(isTablet())
        // bottomSheet is nullable because only some layouts have it. Both chevron icons follow the
        // sheet's expanded or collapsed state.
        binding.bottomSheet?.let { BottomSheetBehavior.from(it) }?.apply {
            onStateChanged(viewLifecycleOwner, onExpanded = {
                binding.recommendations.maximizeIcon.setImageResource(R.drawable.ic_double_chevron_up)
                binding.recommendations.minimizeIcon.setImageResource(R.drawable.ic_double_chevron_up)
            }, onCollapsed = {
                binding.recommendations.maximizeIcon.setImageResource(R.drawable.ic_double_chevron_down)
                binding.recommendations.minimizeIcon.setImageResource(R.drawable.ic_double_chevron_down)
            })
        }
        binding.cartButton.setOnClickListener(
            ClickAction(this, activity)
        )
        // Back first climbs the category tree. It finishes the activity only from the root list,
        // so from a sub-category several presses are needed to leave.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (categoryId != null && categoryId != -1L) {
                goBackParentCategory()
            } else {
                activity.supportFinishAfterTransition()
            }
        }

        categoryAdapter.add(favoriteSection)
        categoryAdapter.add(recoSection)
        categoryAdapter.add(categorySection)
    }

    /**
     * isFavorite is the card's current state, so false means add and true means remove. A null
     * connectViewModel is treated as not logged in and only shows a snackbar.
     */
    private fun onFavoriteClick(isFavorite: Boolean) {
        if (viewModel.connectViewModel != null) {
            val sale = viewModel.saleViewModel ?: return
            if (!isFavorite) {
                viewModel.addFavoriteV2(sale)

                // The snackbar action opens the favorites screen on its sales tab.
                binding.fragmentLayout.showActionSnackbar(
                    message = getString(R.string.sale_snackbar_added_to_favorites),
                    actionText = getString(R.string.product_snackbar_go_to_favorites)
                ) {
                    val promise = Vortex.from(
                        vortex = Vortex.get(getString(R.string.ROUTE_SRP_APP_MY_FAVORITES))
                            .setExtras(
                                "com.cybevel.vortex.EXTRA_BUNDLE",
                                BundleFactory2.create("com.zalvirex.showroom.EXTRA_TAB", "sales")
                            ),
                        fragment = this
                    )
                        .done(VxTransactionHandler)
                    ToastHelper.showOnFailure(activity, promise)
                }

                pulsarManager.tag(
                    "ADD_SALE_FAVORITE_HOME",
                    LinkedHashMap<String, Any>().apply {
                        // Optional fields are left out of the tag map rather than stored as null.
                        sale.brandId?.let { LongMapUtils.putLongValue(it, this, "brandid") }
                        sale.name?.let { put("salename", it) }
                    }
                )
            } else {
                viewModel.deleteFavoriteV2(sale)
            }
        } else {
            getString(R.string.error_not_logged_in)?.let {
                binding.fragmentLayout.showSnackbar(message = it)
            }
        }
    }

    /**
     * Does nothing until saleId is set. Otherwise it tracks the click, then opens the story screen
     * with the sale id in the route bundle.
     */
    private fun onStoryTellingClick() {
        saleId?.let {
            pulsarManager.log("SaleDetailFragment - storyTellingClickListener $it")
            // The label joins the literal "Vente" and the sale id with a pipe. For sale 42 it
            // gives Vente|42.
            SDKTracker.analyticsEventTracker("Accueil Vente", "Storytelling", "Vente" + "|" + it)

            pulsarManager.tag(
                "FIREBASE_SALE_DESCRIPTION",
                LinkedHashMap<String, Any>().apply {
                    viewModel.saleViewModel?.saleId?.let { id -> LongMapUtils.putLongValue(id, this, "sale_id") }
                    viewModel.saleViewModel?.name?.let { name -> put("sale_name", name) }
                }
            )

            val promise = Vortex.from(
                vortex = Vortex.get(getString(R.string.ROUTE_SRP_APP_STORY)).setExtras(
                    "com.cybevel.vortex.EXTRA_BUNDLE",
                    Bundle().apply { putLong("com.zalvirex.showroom.EXTRA_SALE_ID", it) }
                ),
                fragment = this
            )
                .done(VxTransactionHandler)
            ToastHelper.showOnFailure(context, promise)
        }
    }

    /**
     * Written as an extension on SaleDetailData, so connect, isFavorite and saleViewModel are read
     * from the emitted state without a prefix. Runs only when the state holds a sale.
     */
    private fun SaleDetailData.bindSaleData() {
        saleViewModel?.let { sale ->
            val resId = if (connect != null) R.string.ga_vente_privee_accueil_vente else R.string.ga_vente_privee_accueil_vente_public
            // The format string comes from the resource, with the sale name and id as its
            // arguments. The logged-in and public variants use different resources.
            String.format(Locale.getDefault(), getString(resId), sale.name, sale.saleId).also { data ->
                SDKTracker.analyticsTrackerFromSale(data)
            }

            pulsarManager.tag(
                "HV_APPEAR",
                LinkedHashMap<String, Any>().apply {
                    sale.saleId?.let { LongMapUtils.putLongValue(it, this, "saleid") }
                    sale.brandId?.let { LongMapUtils.putLongValue(it, this, "brandid") }
                    categoryId?.let { LongMapUtils.putLongValue(it, this, "catid") }
                }
            )

            // A date that formatToIso cannot handle, or a failure in the DMP call, is reported
            // through crash. The picture, the cards and the categories below are still bound.
            try {
                // A missing user gives an empty string, so the date fields stay empty for public
                // sessions. DMPHelper itself is called only when connect is non-null.
                val birthday = connect?.let { formatToIso(it.dateOfBirth, "yyyy-MM-dd HH:mm:ss") } ?: ""
                val registrationDate = connect?.let {
                    formatToIso(it.connect.member?.registrationDate.orEmpty(), "yyyy-MM-dd HH:mm:ss")
                } ?: ""

                val nbcwPa = connect?.let { formatToIso(it.getAnalyticValue("reccom"), "yyyy-MM-dd HH:mm:ss") } ?: ""

                connect?.run {
                    DMPHelper.salePageView(
                        userId = clientNum,
                        consentBinary = consentBinary,
                        langId = getVersionCode(),
                        firstName = firstName,
                        lastName = lastName,
                        email = email,
                        birthDate = birthday,
                        isBuyer = getAnalyticValue("ach"),
                        civility = getAnalyticValue("sexe"),
                        userPMG = getAnalyticValue("PMG"),
                        isClientInfinity = getAnalyticValue("clientinfinity"),
                        zipCode = getAnalyticValue("zipcode"),
                        phone = getAnalyticValue("phone"),
                        userSexe = getAnalyticValue("sexe"),
                        registrationDate = registrationDate,
                        orderAmount12m = getAnalyticValue("ca12M"),
                        lastOrder = nbcwPa,
                        ordersAmount = getAnalyticValue("catotal"),
                        ordersNumber = getAnalyticValue("nbco"),
                        ordersNumber12m = getAnalyticValue("nbCommand12M"),
                        appVersion = "13.18.0",
                        envTemplate = "sale_homepage",
                        pageSaleName = sale.name.orEmpty(),
                        pageSaleId = sale.saleId.toString()
                    )
                }
            } catch (e: Exception) {
                pulsarManager.crash(e)
            }

            sale.vpHomeUrl?.let {
                loadDetailPicture(it)
            }

            // takeIf gives null when the sale has no brand image. The elvis fallback then releases
            // the transition right away, and the image chain releases it in onAlways when it does
            // load.
            val brandVisual: HoloView? = binding.brand.takeIf { sale.hasBrandImage }
            brandVisual?.let { with(it, this@SaleDetailFragment) }
                ?.noTransition()
                ?.onAlways { activity?.supportStartPostponedEnterTransition() }
                ?.load(sale.brandVpHomeUrl)
                ?: run { activity?.supportStartPostponedEnterTransition() }

            // sale info card (storytelling & favorite)
            favoriteSection.update(
                listOf(
                    SaleDetailInfoItem(
                        fragment = this@SaleDetailFragment,
                        onStoryTellingClick = ::onStoryTellingClick,
                        onFavoriteClick = ::onFavoriteClick,
                        endDate = sale.endDate,
                        brandPicture = sale.brandVpHomeUrl,
                        isFavorite = isFavorite,
                        favoriteAdded = null
                    )
                )
            )

            // load next categories cards
            if (sale.hasCategories) {
                // Passing null for animations means the list is built without a click animation on
                // first load.
                bindCategories(sale, null)
            }

            // load recommendations once their list comes into view
            if (isTablet().not()) {
                // Both listeners share the done flag, so recommendations load at most once. The
                // global-layout listener covers the case where the block is already visible after
                // layout, and the scroll listener covers reaching it later.
                val container: View = binding.fragmentLayout
                val target = binding.recommendations.root
                if (container.viewTreeObserver.isAlive) {
                    var done = false

                    container.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Once either listener has loaded, the other removes itself on its
                            // next callback.
                            if (done && container.viewTreeObserver.isAlive) {
                                container.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                return
                            }

                            val targetLocation = IntArray(2)
                            target.getLocationOnScreen(targetLocation)

                            // Compares the block's top screen Y with the container height. With a
                            // container 1800 px tall and the block at Y 2400, nothing happens
                            // until about 600 px of scrolling brings it to Y 1800.
                            if (targetLocation[1] <= container.height) {
                                if (container.viewTreeObserver.isAlive) {
                                    container.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                }

                                if (!done) {
                                    done = true
                                    saleId?.let {
                                        viewModel.loadRecoProducts(it)
                                    }
                                }
                            }
                        }
                    })

                    container.viewTreeObserver.addOnScrollChangedListener(object : ViewTreeObserver.OnScrollChangedListener {
                        override fun onScrollChanged() {
                            if (done && container.viewTreeObserver.isAlive) {
                                container.viewTreeObserver.removeOnScrollChangedListener(this)
                                return
                            }

                            val targetLocation = IntArray(2)
                            target.getLocationOnScreen(targetLocation)

                            if (targetLocation[1] <= container.height) {
                                if (container.viewTreeObserver.isAlive) {
                                    container.viewTreeObserver.removeOnScrollChangedListener(this)
                                }

                                if (!done) {
                                    done = true
                                    saleId?.let {
                                        viewModel.loadRecoProducts(it)
                                    }
                                }
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Pans a header picture that is wider than the toolbar. The negative start margin shifts the
     * view left by the excess width, and the endless reversing translation slides it back and
     * forth across that excess.
     */
    private fun loadDetailPicture(url: String) {
        with(binding.toolbarImage, this).dontTransform()
            .onSuccess { controller ->
                // pan the picture horizontally when it is wider than the toolbar
                val ratio = controller.width() * 1f / controller.height()
                // A 1600x800 image has a ratio of 2. In a 300 px high view it draws 600 px wide,
                // so a 400 px wide view gives an offset of 200. A narrower image is clamped to 0,
                // so it does not move.
                val offset = (ratio * binding.toolbarImage.height - binding.toolbarImage.width)
                    .roundToInt()
                    .coerceAtLeast(0)
                binding.toolbarImage.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginStart = -offset
                }
                val animation = TranslateAnimation(0f, offset.toFloat(), 0f, 0f).apply {
                    duration = resources.getInteger(R.integer.sale_detail_animation_duration).toLong()
                    repeatCount = Animation.INFINITE
                    repeatMode = Animation.REVERSE
                    setInterpolator(activity, android.R.anim.linear_interpolator)
                    fillAfter = false
                }
                binding.toolbarImage.animation = animation
                binding.toolbarImage.isDrawingCacheEnabled = true
                animation.start()
            }
            .load(url)
    }

    /**
     * Depth-first search through the nested subcategories, returning the first node with the id. A
     * null or -1 id, or a null list, gives null.
     */
    private fun findCategory(categories: List<CategoryNode>?, id: Long?): CategoryNode? {
        if (id != null && id != -1L && categories != null) {
            for (category in categories) {
                if (category.id == id) {
                    return category
                }
                findCategory(category.subcategories, id)?.let { return it }
            }
        }
        return null
    }

    /**
     * Same traversal, but it returns the node above the match. A top-level match returns the null
     * parent passed by the caller, which cannot be told apart from not found.
     */
    private fun findParentCategory(categories: List<CategoryNode>?, parent: CategoryNode?, id: Long?): CategoryNode? {
        if (id != null && id != -1L && categories != null) {
            for (category in categories) {
                if (category.id == id) {
                    return parent
                }
                findParentCategory(category.subcategories, category, id)?.let { return it }
            }
        }
        return null
    }

    /**
     * Runs on first load with null animations, on category clicks, on broadcasts with forward, and
     * on back with back. An id that matches no category falls back to the root list.
     */
    private fun bindCategories(sale: SaleModel, animations: String?) {
        val categoryNode = findCategory(sale.categories, categoryId)
        if (categoryNode == null) {
            categoryId = null
        }

        // This runs after the reset above, so an unknown id also gives a null parent.
        parentCategoryId = findParentCategory(sale.categories, null, categoryId)?.id

        // The same map is reused. The sale_start and sale_end fields added for the first view are
        // therefore also sent with the home or sub-category tag that follows.
        LinkedHashMap<String, Any>().apply {
            viewModel.saleViewModel?.saleId?.let { LongMapUtils.putLongValue(it, this, "sale_id") }
            viewModel.saleViewModel?.name?.let { put("sale_name", it) }
        }.let { category ->
            if (firstView) {
                viewModel.saleViewModel?.begin?.let {
                    category["sale_start"] = it
                }
                viewModel.saleViewModel?.endRaw?.let {
                    category["sale_end"] = it
                }

                pulsarManager.tag("FIREBASE_VIEW_SALE", category)
                firstView = false
            }

            // Home and sub-category views are tagged separately. Only the sub-category tag carries
            // the node's id and label.
            if (categoryId == null || categoryId == -1L) {
                pulsarManager.tag("FIREBASE_SALE_HOME", category)
            } else {
                categoryNode?.id?.let { LongMapUtils.putLongValue(it, category, "sub_category_id") }
                categoryNode?.label?.let { category["sub_category_name"] = it }
                pulsarManager.tag("FIREBASE_SALE_SUB_CATEGORY", category)
            }
        }

        (categoryNode?.subcategories ?: sale.categories)
            .also {
                categorySection.clear()
                categoryAdapter.selected = true
            }
            .let { categories ->
                if (categoryId != null && categoryId != -1L) {
                    // Inside a category a back item is put first. Its click runs
                    // goBackParentCategory, the same path as the back button.
                    listOf(
                        BackCategoryItem(
                            parentNode = categoryNode,
                            onBackClick = ::goBackParentCategory,
                            adapter = categoryAdapter,
                            animations = animations
                        )
                    )
                } else {
                    emptyList<BackCategoryItem>()
                }.plus(
                    categories.mapIndexed { _, categoryItem ->
                        CategoryItem(
                            category = categoryItem,
                            parentAdapter = categoryAdapter,
                            clickAnimation = animations,
                            onCategoryClicked = ::onCategoryClicked
                        )
                    }
                )
            }
            .also { categorySection.update(it) }

        // Posted to the recycler so it runs after the new items have been laid out.
        binding.categoriesRecycler.post(DispatchRunnable(this))
    }

    /**
     * Moves one level up. parentCategoryId is null for top-level categories, so the next bind
     * shows the root list.
     */
    private fun goBackParentCategory() {
        categoryId = parentCategoryId
        viewModel.saleViewModel?.let {
            bindCategories(it, "back")
        }
    }

    /**
     * Navigation goes through the node's own route string. A node without an action is only logged
     * and tracked.
     */
    private fun onCategoryClicked(categoryNode: CategoryNode) {
        pulsarManager.log("SaleDetailFragment - onCategoryClicked ${categoryNode.id}")
        pulsarManager.updateDataLayer("src", Pair("CAT", categoryNode.id))
        context?.let { ctx ->
            categoryNode.action
                ?.let { action ->
                    val promise = Vortex.from(
                        vortex = Vortex.get(action),
                        context = ctx
                    )
                        .done(VxTransactionHandler)
                    ToastHelper.showOnFailure(context, promise)
                }
        }
    }

    /**
     * Ignored once the fragment is detached. Otherwise a retry re-binds the current state and a
     * refusal finishes the activity. The id argument is not used.
     */
    override fun onResult(id: Int, retry: Boolean) {
        context?.let {
            if (retry) {
                viewModel.saleDetailState.value?.let { saleDetail -> saleDetail.bindSaleData() }
            } else {
                activity?.finish()
            }
        }
    }

    private fun updateCartBadge() {
        try {
            // A missing preference counts as an empty cart. A count of 3 shows the pink icon and
            // the badge text "3", while 0 shows the black icon and hides the badge.
            val cartItemCount = getStringOrNull("PREF_CART_ITEMS")?.toInt() ?: 0
            binding.cartIcon.setImageResource(
                if (cartItemCount > 0)
                    R.drawable.ic_cart_pink_white_background
                else
                    R.drawable.ic_cart_black_white_background
            )
            binding.cartBadge.text = cartItemCount.toString()
            binding.cartBadge.toggleVisibility(cartItemCount > 0)
        } catch (e: ClassCastException) {
            // Only a ClassCastException from reading the preference is caught and reported.
            pulsarManager.crash(e)
        }
    }

    companion object {
        /**
         * Built from the class name, so senders of update broadcasts use BROADCAST_ACTION rather
         * than a literal.
         */
        private val UPDATE_ACTION = SaleDetailFragment::class.java.name + ".UPDATE"
        val BROADCAST_ACTION get() = UPDATE_ACTION
    }
}
