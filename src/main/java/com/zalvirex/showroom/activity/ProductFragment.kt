package com.zalvirex.showroom.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.zalvirex.showroom.R
import com.zalvirex.showroom.androidviewmodels.ProductAndroidViewModel
import com.zalvirex.showroom.utils.PurchaseComponent
import com.zalvirex.showroom.viewmodels.ProductSectionViewModel
import com.cybevel.core.api.repositories.CartRepository
import com.cybevel.vortex.exposed.Vortex
import com.telsalio.androidsdk.trustbadge.b
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import unnamed.BaseFragment
import unnamed.BindingViewHolder
import unnamed.ContentProductBinding
import unnamed.FailCallback
import unnamed.FragmentProductBinding
import unnamed.NameItem
import unnamed.ProductClickListener2
import unnamed.ProductImageItem
import unnamed.ProductSectionDialogFragment
import unnamed.ProductSectionItem
import unnamed.ProductSizeViewModel
import unnamed.ProductState
import unnamed.RecoProductsItem
import unnamed.SnackbarUtils.showActionSnackbar
import unnamed.SnackbarUtils.showSnackbar
import unnamed.TelsaLioCallback
import unnamed.VxTransactionHandler
import unnamed.getPulsar
import unnamed.findBaseActivity
import unnamed.observeLatest

/**
 * The product sheet: the product's images, name and sections, its purchase, the recommendations,
 * the merchant's other products and the promotion slot, one list section each.
 */
open class ProductFragment : BaseFragment() {

    val viewModel: ProductAndroidViewModel by viewModels()
    var binding: FragmentProductBinding? = null
    var contentBinding: ContentProductBinding? = null
    lateinit var purchaseComponent: PurchaseComponent

    val headerSection = GroupAdapter<BindingViewHolder<*>>()
    val purchaseGroup = GroupAdapter<BindingViewHolder<*>>()
    val recoSection = GroupAdapter<BindingViewHolder<*>>()
    val merchantSection = GroupAdapter<BindingViewHolder<*>>()
    val mecapromoSection = GroupAdapter<BindingViewHolder<*>>()

    /** The router's update of an open product screen sends the new extras here. */
    private val updateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onArgumentsChanged(intent.extras)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentProductBinding.inflate(inflater, container, false)
        this.binding = binding
        contentBinding = binding.content
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.content.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.content.recyclerView.adapter = ConcatAdapter(headerSection, purchaseGroup, recoSection, merchantSection, mecapromoSection)
        binding.content.purchaseButton.setOnClickListener(ProductClickListener2(this, 0))
        binding.content.favoriteButton.setOnClickListener { onFavoriteClick() }
        binding.retryLayout.retryButton.setOnClickListener(ProductClickListener2(this, 1))

        purchaseComponent = PurchaseComponent(
            this,
            childFragmentManager,
            viewLifecycleOwner,
            { findBaseActivity() },
            CartRepository.CartOrigin.CART,
            TrackProductAddedToCartFunction(this),
            ShowOnProductAddedMessageFunction(this),
            ShowErrorFunction(this),
            ShowErrorFunctionAlt(this),
            ShowLoadingFunctionAlt(this),
            OnSizeSelectedFunction(this)
        )

        viewModel.productData.observeLatest(viewLifecycleOwner, CheckDisclaimerFunction(this))
        viewModel.recommendationsLiveData.observeLatest(viewLifecycleOwner, ShowRecoProductsFunction(this))
        viewModel.merchantProductsLiveData.observeLatest(viewLifecycleOwner, ShowMerchantProductsFunction(this))
        viewModel.mecapromoLiveData.observeLatest(viewLifecycleOwner, ShowMecapromoFunction(this))
        viewModel.progress.observeLatest(viewLifecycleOwner, ShowLoadingFunction(this))
        viewModel.error.observeLatest(viewLifecycleOwner, ShowErrorAndRetryFunction(this))

        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(updateReceiver, IntentFilter(BROADCAST_ACTION))
        onArgumentsChanged(arguments)
    }

    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(updateReceiver)
        super.onDestroyView()
        binding = null
        contentBinding = null
    }

    /** Loads the product named by the extras: a product id and, for a size, an offer id. */
    open fun onArgumentsChanged(args: Bundle?) {
        val extras = args?.getBundle("com.cybevel.vortex.EXTRA_BUNDLE") ?: args
        viewModel.isMarketplace = activity is MPProductActivity
        viewModel.loadProduct(
            extras?.getString("com.zalvirex.showroom.EXTRA_PRODUCT_ID") ?: args?.getString("com.zalvirex.showroom.EXTRA_PRODUCT_ID"),
            extras?.getString("com.zalvirex.showroom.EXTRA_OFFER_ID")
        )
    }

    fun displayProduct(state: ProductState) {
        val product = state.products.firstProduct
        val items = mutableListOf<Item<*>>()
        product.medias.take(1).mapTo(items) { ProductImageItem(this, it, ProductImageClick(this)) }
        items.add(NameItem(product))
        product.sectionViewModels.mapTo(items) { ProductSectionItem(this, it, ProductSectionClickFirst(this)) }
        headerSection.update(items)
        // A product with recommendations (hasreco) shows their loading row until onLoadRecoProducts brings them.
        recoSection.update(if (product.product.hasRecommendations != true) emptyList()
            else listOf(RecoProductsItem(this, null, product.findSectionById(6), LoadRecoProductsAction(this))))
        contentBinding?.purchaseButton?.isEnabled = product.canAddCart
        contentBinding?.favoriteButton?.isChecked = state.isFavorite
        loadRating(product.sku)
    }

    /** The trust badge's rating of the product: a top-rated one gets its rating row (TelsaLioCallback). */
    fun loadRating(sku: String?) {
        val productId = viewModel.productId
        if (sku == null || productId == null) return
        try {
            b("YOUR_TRUSTED_SHOPS_ID").apply {
                a_4 = activity
                d = sku
                f = TelsaLioCallback(productId, this@ProductFragment, sku)
            }.a("YOUR_TRUSTED_SHOPS_ID", sku)
        } catch (e: Exception) {
            getPulsar().crash(e)
        }
    }

    /** A member's product goes to the favourites, with a link to them; a visitor is told to log in. */
    fun onFavoriteClick() {
        val sale = viewModel.productData.value?.sale
        contentBinding?.favoriteButton?.isChecked = viewModel.connectViewModel != null && sale != null
        if (viewModel.connectViewModel == null || sale == null) {
            showError(getString(R.string.error_not_logged_in))
            return
        }
        AddToFavoritesFunction(this).invoke(sale)
        binding?.coordinatorLayout.showActionSnackbar(getString(R.string.product_snackbar_added_to_favorites),
            getString(R.string.product_snackbar_go_to_favorites), action = AddedToFavoritesAction(this))
    }

    fun showError(message: String?): Snackbar? = binding?.coordinatorLayout.showSnackbar(message)

    override fun showLoading(count: Int) = notifyActivity(count)

    fun onLoadRecoProducts() = viewModel.loadRecoProducts()

    fun onSizeSelected(size: ProductSizeViewModel) = onSizeChanged(size)

    /** A size of another offer reloads the sheet in SizeSelectFragment; here nothing changes. */
    open fun onSizeChanged(size: ProductSizeViewModel) {}

    companion object {
        const val BROADCAST_ACTION = "com.zalvirex.showroom.PRODUCT_UPDATE"

        fun loadRecoProducts(fragment: ProductFragment) = fragment.onLoadRecoProducts()

        /** A section with a route opens it; the others open their content in a sheet. */
        fun openSection(fragment: ProductFragment, model: ProductSectionViewModel) {
            val action = model.action
            if (action != null) {
                Vortex.get(action).from(fragment)
                    .done(VxTransactionHandler)
                    .fail(FailCallback(fragment.context))
            } else {
                ProductSectionDialogFragment().apply {
                    arguments = bundleOf("com.zalvirex.showroom.EXTRA_PRODUCT_SECTION" to model.section)
                }.show(fragment.childFragmentManager, "ProductSectionDialogFragment")
            }
        }
    }
}
