package com.zalvirex.showroom.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.ProductsAdapter
import com.zalvirex.showroom.adapters.SalesSuggestionsAdapter
import com.zalvirex.showroom.androidviewmodels.ProductsAndroidViewModel
import com.zalvirex.showroom.utils.PurchaseComponent
import com.zalvirex.showroom.viewmodels.ProductViewModel
import com.cybevel.core.api.repositories.CartRepository
import com.cybevel.core.common.models.SRPError
import com.cybevel.core.exposed.models.Category
import unnamed.ActionClickListener2
import unnamed.BaseFragment
import unnamed.FragmentProductsBinding
import unnamed.ProductsClickListener
import unnamed.ProductsMergedData
import unnamed.SearchState
import unnamed.SnackbarUtils.showSnackbar
import unnamed.TransientStore
import unnamed.findBaseActivity
import unnamed.observeLatest

/**
 * The products list of a sale, a category or a search, with the filter drawer at its end side.
 */
class ProductsFragment : BaseFragment() {

    val viewModel: ProductsAndroidViewModel by viewModels()
    lateinit var binding: FragmentProductsBinding
    lateinit var adapter: ProductsAdapter
    lateinit var suggestionsAdapter: SalesSuggestionsAdapter
    lateinit var layoutManager: GridLayoutManager
    lateinit var purchaseComponent: PurchaseComponent

    /** The product whose favorite waits for its sale to be loaded. */
    val pendingFavorite = PendingFavorite()

    var loadPending = false

    /** True while the shown search has at least one filter. */
    var isFiltered = false

    val filterNavHostFragment: NavHostFragment
        get() = childFragmentManager.findFragmentById(R.id.filterNavHostFragment) as NavHostFragment

    class PendingFavorite {
        var product: ProductViewModel? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            viewModel.shop = args.getString("shop")
            viewModel.query = args.getString("query")
            viewModel.saleId = args.getString("saleid")?.toIntOrNull()
            viewModel.merchantId = args.getString("merchant_id")?.toIntOrNull()
            viewModel.categoryId = args.getString("catid")?.toIntOrNull()
            viewModel.isSearchResult = args.getBoolean("EXTRA_PRODUCTS_FROM_SEARCH", false)
        }
        // The category chosen on the previous screen travels through TransientStore.
        viewModel.category = TransientStore.take("com.zalvirex.showroom.EXTRA_CATEGORY") as? Category
        viewModel.shouldLoadSale = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProductsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ProductsAdapter(
            this,
            PurchaseClickHandler(this),
            ProductClickHandler(this),
            ProductShownHandler(this),
            ProductFavoriteHandler(this),
            ShowErrorHandler(this),
            EndOfPageHandler(this)
        )
        adapter.itemLayoutRes = viewModel.getItemLayout()
        adapter.onProductsFiltered = TrackProductsListener(this)
        layoutManager = GridLayoutManager(context, viewModel.getSpanCount())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        suggestionsAdapter = SalesSuggestionsAdapter(this)
        binding.contentProducts.recyclerView.adapter = suggestionsAdapter

        purchaseComponent = PurchaseComponent(
            this,
            childFragmentManager,
            viewLifecycleOwner,
            { findBaseActivity() },
            CartRepository.CartOrigin.PRODUCT_LIST,
            TrackAddToCartHandler(this),
            ShowOnProductAddedMessageReference(this),
            ShowErrorStringReference4(this),
            ShowErrorStringReference5(this),
            ShowLoadingReference6(this)
        )

        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.isRefreshing = false
            loadPending = false
            loadProducts()
        }
        binding.filterButton.setOnClickListener { binding.drawerLayout.openDrawer(androidx.core.view.GravityCompat.END) }
        binding.sortButton.setOnClickListener(ProductsClickListener(this, 2))
        binding.clearFiltersButton.setOnClickListener { viewModel.clearFilters() }
        binding.contentProducts.newSearchButton.setOnClickListener(ProductsClickListener(this, 1))

        viewModel.searchResultLiveData.observeLatest(viewLifecycleOwner, PopulateSearchReference(this))
        viewModel.productsLiveData.observeLatest(viewLifecycleOwner, PopulateProductsHandler(this))
        viewModel.suggestionsLiveData.observeLatest(viewLifecycleOwner, ShowSuggestionsReference(this))
        viewModel.favoriteProductsLiveData.observeLatest(viewLifecycleOwner, ShowFavoritesReference(this))
        viewModel.progress.observeLatest(viewLifecycleOwner, ShowLoadingReference30(this))
        viewModel.error.observeLatest(viewLifecycleOwner, ShowErrorReference(this))
        viewModel.saleLiveData.observeLatest(viewLifecycleOwner) { sale ->
            // The pending product is added to the favorites once its sale is known.
            pendingFavorite.product?.let { product ->
                pendingFavorite.product = null
                viewModel.launchJob("job_add_favorite") { viewModel.addFavorite(product, sale) }
            }
        }
        loadProducts()
    }

    /** A search loads through the search service; a sale or category list through products(). */
    fun loadProducts() {
        if (loadPending) return
        loadPending = true
        if (viewModel.isSearchResult) {
            viewModel.search(startIndex = 0)
        } else {
            viewModel.launchJob("JOB_PRODUCTS") { viewModel.products() }
        }
    }

    fun displayProducts(mergedData: ProductsMergedData) {
        loadPending = false
        updateLayoutMode(isSearchMode = false, isWithResult = true)
        // A sale's list filters by size: its filter button opens the size filter.
        binding.filterButtons.visibility = View.VISIBLE
        binding.sortButton.visibility = View.GONE
        binding.clearFiltersButton.visibility = View.GONE
        findBaseActivity()?.let { binding.filterButton.setOnClickListener(ActionClickListener2(this, it)) }
        adapter.favoriteProducts = mergedData.productViewModels
        adapter.products = mergedData.productsModel.productViewModels
        adapter.filter.filter(TextUtils.join(",", adapter.searchTerms))
    }

    fun bindSearch(searchState: SearchState) {
        loadPending = false
        val searchViewModel = searchState.searchViewModel
        isFiltered = searchViewModel.filters.isNotEmpty()
        updateLayoutMode(isSearchMode = true, isWithResult = true)
        binding.clearFiltersButton.visibility = if (isFiltered) View.VISIBLE else View.GONE
        adapter.favoriteProducts = searchState.products
        adapter.products = searchViewModel.products.map { ProductViewModel(it, searchState.sale?.sale) }
        adapter.filter.filter(TextUtils.join(",", adapter.searchTerms))
    }

    fun updateLayoutMode(isSearchMode: Boolean, isWithResult: Boolean) {
        binding.filterButtons.visibility = if (isSearchMode) View.VISIBLE else View.GONE
        binding.swipeRefresh.visibility = if (isWithResult) View.VISIBLE else View.GONE
        binding.contentProducts.root.visibility = if (isWithResult) View.GONE else View.VISIBLE
    }

    fun scrollToTop(smooth: Boolean) {
        if (smooth) binding.recyclerView.smoothScrollToPosition(0) else binding.recyclerView.scrollToPosition(0)
    }

    /** Marks the favorites among the shown products. */
    fun refreshProductItems(favorites: List<*>) {
        adapter.favoriteProducts = favorites.filterIsInstance<ProductViewModel>()
        adapter.notifyDataSetChanged()
    }

    fun showError(error: SRPError) {
        loadPending = false
        showSnackbar(error.message())
    }

    fun showSnackbar(message: String?) {
        binding.coordinatorLayout.showSnackbar(message)
    }

    companion object {
        fun newInstance(extras: Bundle) = ProductsFragment().apply { arguments = extras }
    }
}
