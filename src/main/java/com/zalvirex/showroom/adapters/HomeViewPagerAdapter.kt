/*
 * Serves ViewPager2 pages, one per HomeTab, where a null tab is a page still loading. Each page
 * holder owns its own HomeAdapter, built from the constructor callbacks. bind switches the page
 * between a shimmer, a full-page web view for a tab holding a single web item, and a grid.
 * updateShimmer and resetScroll find the holder for a position through the pager's inner
 * RecyclerView and act only on pages currently laid out.
 */
package com.zalvirex.showroom.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zalvirex.showroom.extensions.create
import com.zalvirex.showroom.extensions.isTablet
import unnamed.HomeAdapter
import unnamed.HomeGridBinding
import unnamed.HomeTab
import unnamed.SlotBase
import unnamed.SlotViewModel
import unnamed.WebViewItem
import unnamed.SnackbarUtils.getPagerRecyclerView
import unnamed.scrollToTop
import unnamed.setShimmerVisible
import unnamed.setupFabScrolling

class HomeViewPagerAdapter(
    private val fragment: Fragment,
    private val loadCmsItem: (Int, Int) -> Unit,
    private val onSlotClicked: (slotViewModel: SlotViewModel, product: SlotBase?, view: View?) -> Unit,
    private val onSlotLoaded: (SlotViewModel, SlotBase?) -> Unit,
    private val onSubscribe: (product: SlotBase, isSubscribed: Boolean, position: Int) -> Unit,
    private val onStoryClicked: (SlotBase) -> Unit,
    private val onWebViewInterceptTouchEvent: (Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null entry shows the shimmer; assigning this list does not notify the adapter by itself.
     */
    var items: List<HomeTab?> = emptyList()

    /**
     * The id is the hash of the tab's gridId; a null tab, grid adapter or gridId gives 0.
     */
    override fun getItemId(tabIndex: Int): Long = items[tabIndex]?.gridAdapter?.gridId?.hashCode()?.toLong() ?: 0

    override fun getItemCount(): Int = items.size

    /**
     * The cast holds because onCreateViewHolder only creates ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = (holder as ViewHolder).bind(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(HomeGridBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * No holder is found for a page that is not laid out, and then nothing happens; otherwise the
     * shimmer shows only while items[index] is null.
     */
    fun updateShimmer(viewPager: ViewPager2, index: Int) = viewPager.getPagerRecyclerView().findViewHolderForAdapterPosition(index)?.let {
        if (it is ViewHolder) {
            it.binding.contentSkeleton.shimmerSkeleton.setShimmerVisible(items[index] == null)
        }
    }

    /**
     * Both the grid and the web view are reset, whichever of them is visible.
     */
    fun resetScroll(viewPager: ViewPager2, index: Int) = viewPager.getPagerRecyclerView().findViewHolderForAdapterPosition(index)?.let {
        if (it is ViewHolder) {
            it.binding.recyclerView.scrollToTop(); it.binding.fullWebview.scrollTo(0, 0)
        }
    }

    inner class ViewHolder(val binding: HomeGridBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Created once per holder and reused across binds, so each page keeps its own grid
         * adapter.
         */
        val itemsAdapter: HomeAdapter =
            HomeAdapter(
                fragment = fragment,
                loadCmsItem = loadCmsItem,
                onSlotClicked = onSlotClicked,
                onSlotLoaded = onSlotLoaded,
                onSubscribe = onSubscribe,
                onStoryClicked = onStoryClicked
            )

        init {
            // Three columns on a tablet, otherwise two; this is only the initial count, since bind
            // replaces it for grid tabs.
            val columns = if (itemView.context.isTablet) 3 else 2
            binding.recyclerView.apply {
                layoutManager = GridLayoutManager(binding.root.context, columns)
                adapter = itemsAdapter
                setupFabScrolling(binding.backToTop) { binding.recyclerView.scrollToTop() }
            }
        }

        fun bind(itemTab: HomeTab?) {
            // False for a null tab or a missing grid adapter.
            val isSingleWeb = itemTab?.gridAdapter?.isSingleWebItem() == true
            val gridItems = (itemTab?.gridAdapter?.items ?: mutableListOf())
            binding.contentSkeleton.shimmerSkeleton.setShimmerVisible(itemTab == null)
            // For example, a null tab shows only the shimmer, a single-web tab shows only the web
            // view, and any other tab shows only the grid.
            binding.recyclerView.isVisible = itemTab != null && !isSingleWeb
            binding.fullWebview.isVisible = isSingleWeb
            binding.progressBar.isVisible = false

            if (isSingleWeb) {
                // If the first item is not a WebViewItem or has no slotWeb, no web view is
                // created.
                val webViewItem = itemTab?.gridAdapter?.items?.getOrNull(0) as? WebViewItem
                webViewItem?.slotWeb?.let {
                    binding.fullWebview.create(
                        baseUrl = it.url,
                        javaScriptEnabled = true,
                        useTouchListener = true,
                        forceLoad = it.shouldReload,
                        trackingEnabled = true,
                        remoteConfig = itemTab.configHelper,
                        onInterceptTouchEvent = onWebViewInterceptTouchEvent
                    )
                }
            } else {
                val gridLayoutManager = binding.recyclerView.layoutManager as GridLayoutManager
                // The span count falls back to 1 when the tab has no grid adapter, and the span
                // lookup is rebuilt on every bind.
                gridLayoutManager.spanCount = itemTab?.gridAdapter?.columnCount ?: 1
                gridLayoutManager.spanSizeLookup = HomeSpanSizeLookup(this, gridLayoutManager)
            }

            // Also runs for web tabs and null tabs, where it passes the tab's items or an empty
            // list.
            itemsAdapter.update(gridItems)
        }
    }
}
