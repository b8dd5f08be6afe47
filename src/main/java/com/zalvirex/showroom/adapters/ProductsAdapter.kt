/*
 * Shows a filterable list of products in a RecyclerView, each row filled from one ProductViewModel
 * with an image pager, a picto list, matching sizes, prices, stock state, a purchase button and a
 * favorite toggle. The inner filter splits a comma-separated constraint into size ids, keeps
 * products having one of those sizes, then swaps the visible list and stores the ids so rows can
 * print the matching size labels. Host code must assign products and then run the filter, since
 * only publishResults changes what is shown. Row clicks, purchases, favorites, display and
 * reaching the last row go out through the constructor callbacks.
 */
package com.zalvirex.showroom.adapters

import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.dpToPx
import com.zalvirex.showroom.viewmodels.ProductViewModel
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator
import com.cybevel.omega.exposed.CheckableLottieAnimationView
import com.cybevel.omega.exposed.SpacingItemDecorationV2
import com.cybevel.omega.exposed.playBackward
import com.cybevel.omega.exposed.playForward
import unnamed.AppStateHolder
import com.xwray.groupie.GroupAdapter
import unnamed.BindingViewHolder
import unnamed.ProductDetailBindingBase
import unnamed.ProductListPictoItem
import unnamed.ProductAdapterClickListener
import unnamed.PriceBinding
import unnamed.bind
import unnamed.htmlToString
import unnamed.setSingleItemDecoration
import unnamed.toggleVisibility

class ProductsAdapter(private val fragment: Fragment,
					  val onPurchaseClick: (ProductViewModel, Int) -> Unit,
					  val onProductClick: (ProductViewModel, Int) -> Unit,
					  private val onProductShown: (ProductViewModel, Int) -> Unit,
					  private val onProductFavorite: (ProductViewModel, Int, Boolean) -> Unit,
					  private val onError: (Int) -> Unit,
					  private val onEndOfPage: () -> Unit) : RecyclerView.Adapter<ProductsAdapter.ViewHolder>(), Filterable {

	/**
	 * Source list for filtering; assigning it alone changes nothing on screen, because
	 * getItemCount and binding read visibleProducts.
	 */
	var products: List<ProductViewModel> = emptyList()

	/**
	 * Shared by the image pagers of all rows so their item_pager views are reused across rows;
	 * init lets it cache up to 20 of them.
	 */
	private val imagesPool = RecyclerView.RecycledViewPool()

	/**
	 * Returned as the view type for every position, so all rows share one layout;
	 * onCreateViewHolder maps item_products_portrait_line to PortraitLineViewHolder and any other
	 * value to PortraitViewHolder.
	 */
	var itemLayoutRes = R.layout.item_products_portrait

	var allSizesVisible = false

	/**
	 * Size ids from the last published filter; bind prints only sizes whose id is in this list.
	 */
	var selectedSizeIds: List<String> = emptyList()
	/**
	 * Written in performFiltering with blank pieces dropped, so "12,,7" gives ["12", "7"] and an
	 * empty constraint gives an empty list.
	 */
	var searchTerms: List<String> = emptyList()

	/**
	 * Looked up by id when a row binds; changing it does not notify the adapter.
	 */
	var favoriteProducts: List<ProductViewModel> = emptyList()

	/**
	 * Receives the new visible list after each publish, before the adapter is notified.
	 */
	var onProductsFiltered: (List<ProductViewModel>) -> Unit = {}

	/**
	 * Takes the value of products at construction, the empty list, and does not follow later
	 * assignments to products.
	 */
	private var visibleProducts = products

	init {
		imagesPool.setMaxRecycledViews(R.layout.item_pager, 20)
		// Ids come from getItemId, which returns the position, so an id belongs to a row slot
		// rather than to a product.
		this.setHasStableIds(true)
	}

	private val productFilter: ProductFilter = ProductFilter()

	override fun getFilter(): Filter {
		return productFilter
	}

	override fun getItemCount(): Int {
		return visibleProducts.size
	}

	override fun getItemViewType(position: Int): Int {
		return itemLayoutRes
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		return when (viewType) {
			R.layout.item_products_portrait_line -> {
				// Inflates the line layout explicitly and binds it, so both layouts go through the
				// same ProductDetailBindingBase type.
				val binding = ProductDetailBindingBase.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_products_portrait_line, parent, false))
				PortraitLineViewHolder(binding)
			}
			else -> {
				val binding = ProductDetailBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)
				PortraitViewHolder(binding)
			}
		}
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		holder.bind(position, visibleProducts[position])
	}

	/**
	 * Any non-empty payload is treated as a favorite update: only the first payload is read, and a
	 * non-Boolean counts as not favorite. While suppressAnimation is true the progress is left as
	 * is instead of being snapped to 0 or 1.
	 */
	override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
		holder.apply {
			if (payloads.isEmpty()) {
				onBindViewHolder(this, position)
			} else {
				val isFavorite = payloads[0] as? Boolean == true
				this.favorite.setChecked(isFavorite)
				if (!suppressAnimation) {
					this.favorite.setProgress(if (isFavorite) 1.0f else 0.0f)
				}
			}
		}
	}

	override fun getItemId(position: Int): Long {
		return position.toLong()
	}

	private inner class ProductFilter : Filter() {

		override fun performFiltering(search: CharSequence): FilterResults {
			searchTerms = search.split(",").filterNot { it.isBlank() }
			return FilterResults().apply {
				// No terms means every product is kept, copied into a new list.
				val filtered = if (searchTerms.isEmpty()) {
					products.toList()
				} else {
					products.filter {
						// A product is kept when any size id, as text, equals a term; with terms
						// ["7"], sizes with ids 3 and 7 keep it, and a product with null model or
						// sizes is dropped.
						it.model?.sizes?.any { size -> size.id?.toString() in searchTerms } == true
					}
				}
				// Items and terms travel together so publishResults sets the visible list and
				// selectedSizeIds in one step.
				this.values = ProductFilterResults(filtered, searchTerms)
			}
		}

		override fun publishResults(constraint: CharSequence, results: FilterResults) {
			(results.values as? ProductFilterResults)?.let { filteredResults ->
				visibleProducts = filteredResults.items
				this@ProductsAdapter.selectedSizeIds = filteredResults.sizes
				onProductsFiltered(filteredResults.items)
				// The whole list may have changed, so every row is rebound.
				notifyDataSetChanged()
			}
		}
	}

	private data class ProductFilterResults(val items: List<ProductViewModel>, val sizes: List<String>)

	/**
	 * Holds the views shared by both layouts; subclasses only map binding fields to them, and bind
	 * fills them from a ProductViewModel.
	 */
	abstract inner class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

		/**
		 * Read by the payload bind to skip setting favorite progress; bind itself never sets it.
		 */
		var suppressAnimation: Boolean = false

		val priceBinding: PriceBinding = PriceBinding.bind(binding.root)

		abstract val images: RecyclerView
		abstract val indicator: IndefinitePagerIndicator
		abstract val pictos: RecyclerView
		abstract val sizes: AppCompatTextView
		abstract val name: AppCompatTextView
		abstract val saleName: AppCompatTextView
		abstract val keyPoints: AppCompatTextView

		abstract val priceFrom: AppCompatTextView
		abstract val price: AppCompatTextView
		abstract val priceStroke: AppCompatTextView
		abstract val discount: AppCompatTextView

		abstract val availability: AppCompatTextView
		abstract val purchase: MaterialButton
		abstract val favorite: CheckableLottieAnimationView

		fun bind(position: Int, productViewModel: ProductViewModel) {
			binding.bind {
				// Posting defers the end-of-page callback until after the current layout pass;
				// with 20 items it fires when position 19 binds, and again on each rebind of that
				// row.
				if(position == itemCount - 1) {
					root.post(onEndOfPage)
				}
				root.setOnClickListener(ProductAdapterClickListener(this@ProductsAdapter, productViewModel, this@ViewHolder))

				//images
				images.setRecycledViewPool(imagesPool)
				images.isNestedScrollingEnabled = false
				images.layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
				// A new media adapter is made on each bind; a media tap reports the holder's
				// position at tap time, not at bind time.
				images.adapter = ProductMediaAdapter(fragment, productViewModel.medias) {
					onProductClick(productViewModel, bindingAdapterPosition)
				}

				// INVISIBLE keeps the pager's space so rows without media keep their height.
				images.visibility = if ((images.adapter?.itemCount ?: 0) > 0) View.VISIBLE else View.INVISIBLE

				indicator.toggleVisibility(productViewModel.medias.size > 1)

				if (productViewModel.medias.size > 1) {
					// SnapHelper.attachToRecyclerView throws if an OnFlingListener is already set,
					// so clearing it lets a recycled row that already had a helper attach a new
					// one.
					images.onFlingListener = null
					PagerSnapHelper().attachToRecyclerView(images)
					indicator.attachToRecyclerView(images)
				}

				//pictos
				pictos.visibility = if (productViewModel.pictosInfo.isNotEmpty()) View.VISIBLE else View.GONE
				pictos.adapter = GroupAdapter<BindingViewHolder<*>>().apply {
					productViewModel.pictosInfo.forEach {
						add(ProductListPictoItem(fragment, it))
					}
				}
				pictos.layoutManager = LinearLayoutManager(pictos.context)
				pictos.setSingleItemDecoration(SpacingItemDecorationV2(pictos.context.dpToPx(4)))

				//sizes
				sizes.apply {
					val filteredSizes = productViewModel.model?.sizes?.filter {
						selectedSizeIds.contains(it.id?.toString())
					}
					// Hidden with no selected ids unless allSizesVisible; otherwise shown only
					// when some size matches selectedSizeIds, joined as "S | M".
					if (selectedSizeIds.isEmpty() && !allSizesVisible) {
						visibility = View.GONE
					} else if (productViewModel.model?.sizes?.isNotEmpty() == true && !filteredSizes.isNullOrEmpty()) {
						text = TextUtils.join(" | ", filteredSizes.map { it.label })
						visibility = View.VISIBLE
					} else {
						visibility = View.GONE
					}
				}

				//display name
				name.text = HtmlCompat.fromHtml(productViewModel.name.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)

				//sale name
				saleName.apply {
					// INVISIBLE rather than GONE keeps the line's height when there is no sale
					// name.
					visibility = if (productViewModel.hasSaleName) View.VISIBLE else View.INVISIBLE
					text = productViewModel.saleName?.htmlToString()
				}

				//key points
				keyPoints.toggleVisibility(productViewModel.keyPoints.isNotEmpty())
				if (productViewModel.keyPoints.isNotEmpty()) {
					keyPoints.text = TextUtils.join("\n", productViewModel.keyPoints)
				}

				//prices
				priceFrom.toggleVisibility(productViewModel.multiprice)
				price.toggleVisibility(productViewModel.hasPriceText)
				price.text = productViewModel.priceText
				priceStroke.toggleVisibility(productViewModel.hasReductionText)
				if (productViewModel.hasReductionText) {
					priceStroke.text = productViewModel.reductionText
					// Adds the strike-through flag to the current paint flags.
					priceStroke.paintFlags = priceStroke.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
				}

				//discount
				val discountText = productViewModel.getDiscountText(root.context)
				if (discountText != null) {
					discount.toggleVisibility(true)
					discount.text = discountText
				} else {
					discount.toggleVisibility(false)
				}

				//availability
				val availabilityText = productViewModel.getAvailabilityText(root.context)
				// Shown only when in stock and a text exists; otherwise INVISIBLE, keeping its
				// space.
				availability.visibility = if (productViewModel.inStock && availabilityText != null) View.VISIBLE else View.INVISIBLE
				availability.text = productViewModel.getAvailabilityText(root.context)

				//cart
				purchase.isEnabled = productViewModel.inStock
				purchase.text = if (productViewModel.inStock) {
					// The purchase listener is set only when in stock; out of stock the button is
					// disabled and shows the out-of-stock string.
					purchase.setOnClickListener(ProductAdapterClickListener(productViewModel, this@ProductsAdapter, this@ViewHolder))
					productViewModel.getAddToCartLabel(root.context, true)
				} else {
					root.context.getString(R.string.product_out_of_stock)
				}

				//favorite
				favorite.toggleVisibility(productViewModel.canAddFavorite)
				if (productViewModel.canAddFavorite) {
					// Favorite state matches on id, so a different ProductViewModel instance for
					// the same product still counts.
					val isFavorite = favoriteProducts.any { it.id == productViewModel.id }
					favorite.setChecked(isFavorite)
					favorite.setProgress(if (isFavorite) 1.0f else 0.0f)
					// Replaced on every bind so the callback uses this row's product; only user
					// toggles act, and without login onError gets the string resource and no
					// animation plays.
					favorite.onCheckedChanged = { isChecked, isFromUser ->
						if (isFromUser) {
							if (AppStateHolder.isLoggedIn()) {
								onProductFavorite(productViewModel, bindingAdapterPosition, isChecked)
								favorite.addAnimatorListener(AnimationFlagListener(this@ViewHolder))
								if (isChecked) {
									favorite.playForward()
								} else {
									favorite.playBackward()
								}
							} else {
								onError(R.string.error_not_logged_in)
							}
						}
					}
				}
				// Reported on every bind, so scrolling a row back into view reports it again.
				onProductShown(productViewModel, bindingAdapterPosition)
			}
		}
	}

	/**
	 * Used for every layout except the line layout; maps the same binding fields as
	 * PortraitLineViewHolder.
	 */
	inner class PortraitViewHolder(binding: ProductDetailBindingBase) : ViewHolder(binding) {

		override val images = binding.images
		override val indicator = binding.indicator
		override val pictos = binding.pictos
		override val sizes = binding.sizes
		override val name = binding.name
		override val saleName = binding.saleName
		override val keyPoints = binding.keyPoints

		override val priceFrom = priceBinding.priceFrom
		override val price = priceBinding.price
		override val priceStroke = priceBinding.priceStroke
		override val discount = priceBinding.discount

		override val availability = binding.availability
		override val purchase = binding.purchase
		override val favorite = binding.favorite
	}

	inner class PortraitLineViewHolder(binding: ProductDetailBindingBase) : ViewHolder(binding) {

		override val images = binding.images
		override val indicator = binding.indicator
		override val pictos = binding.pictos
		override val sizes = binding.sizes
		override val name = binding.name
		override val saleName = binding.saleName
		override val keyPoints = binding.keyPoints

		override val priceFrom = priceBinding.priceFrom
		override val price = priceBinding.price
		override val priceStroke = priceBinding.priceStroke
		override val discount = priceBinding.discount

		override val availability = binding.availability
		override val purchase = binding.purchase
		override val favorite = binding.favorite
	}

}
