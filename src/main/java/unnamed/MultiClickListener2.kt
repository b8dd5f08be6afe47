/*
 * One listener type serves search clearing, home slots, cart products, sale notifications, menu
 * universes, birth-date entry and quantity confirmation. Each public constructor fixes the kind
 * number and the concrete types of the three stored values. On a click, onClick casts those values
 * back to the same types and runs the matching branch. The click itself reaches handlers held by
 * the receiver or host, such as adapter callbacks, view model calls and tracking.
 */
package unnamed

import android.content.Context
import unnamed.SnackbarUtils.showSnackbar
import android.view.View

import com.google.android.gms.analytics.ecommerce.ProductAction
import com.zalvirex.showroom.R
import com.zalvirex.showroom.activity.BaseActivity
import com.zalvirex.showroom.activity.SearchSuggestFragment
import com.zalvirex.showroom.adapters.MPCartProductAdapter
import com.zalvirex.showroom.adapters.SaleFavoritesAdapter
import com.zalvirex.showroom.adapters.UniversesAdapter
import com.zalvirex.showroom.fragments.PersonalInformationsFragment
import com.zalvirex.showroom.fragments.QuantityBottomSheet
import com.zalvirex.showroom.tracking.SDKTracker
import com.zalvirex.showroom.viewmodels.QuantityViewModel

// Click listener shared by several screens; kind selects the action and how the three values are read.
class MultiClickListener2 private constructor(
	val kind: Int,
	val receiver: Any,
	val host: Any,
	val payload: Any?,
) : View.OnClickListener {

	/**
	 * The kind passed here must match the branch in onClick, whose casts expect exactly these
	 * parameter types; a new constructor needs its own branch.
	 */
	constructor(receiver: SearchBarBinding, host: SearchSuggestFragment, payload: BaseActivity) : this(0, receiver, host, payload)

	constructor(receiver: HomeAdapter, host: HomeBannerItem, payload: HomeBannerBinding) : this(1, receiver, host, payload)

	constructor(receiver: HomeAdapter, host: HomeGoodDealsItem, payload: SlotBase?) : this(2, receiver, host, payload)

	constructor(receiver: HomeAdapter, host: HomeGuestOfTheDayItem, payload: SlotBase?) : this(3, receiver, host, payload)

	constructor(receiver: MPCartProductAdapter, host: MPCartProductViewModel, payload: MPCartProductAdapter.ViewHolder) : this(4, receiver, host, payload)

	constructor(receiver: SaleModel, host: SaleFavoritesAdapter.SaleViewHolder, payload: Function2<SaleModel, Boolean, Unit>) : this(5, receiver, host, payload)

	constructor(receiver: MenuItemModel, host: UniversesAdapter, payload: UniversesAdapter.UniverseViewHolder) : this(6, receiver, host, payload)

	constructor(receiver: AccountPersonalInfos, host: PersonalInformationsFragment, payload: PersonalInformationsBinding) : this(7, receiver, host, payload)

	constructor(receiver: QuantityBottomSheet, host: Context, payload: QuantityViewModel) : this(8, receiver, host, payload)

	override fun onClick(view: View) {
		when (kind) {
			0 -> with(receiver as SearchBarBinding) {
				host as SearchSuggestFragment; payload as BaseActivity
				// Clearing the field and requesting autocomplete with an empty query lets the view
				// model refresh suggestions, passing the activity's search-history label.
				searchText.text = null
				host.viewModel.autocomplete(_query = "", stringHistory = payload.getString(R.string.search_history))
			}
			1 -> {
				receiver as HomeAdapter; host as HomeBannerItem; payload as HomeBannerBinding
				// Only banner clicks send this analytics event before the slot is forwarded with
				// the binding's banner.
				SDKTracker.analyticsEventTracker("Accueil", "Banniere", "Meca promo")
				receiver.onSlotClicked.invoke(host.slot, payload.banner, null)
			}
			2 -> {
				// Kinds 2 and 3 forward the payload as is, so the slot callback may receive null.
				receiver as HomeAdapter; host as HomeGoodDealsItem; payload as SlotBase?
				receiver.onSlotClicked(host.slot, payload, null)
			}
			3 -> {
				receiver as HomeAdapter; host as HomeGuestOfTheDayItem; payload as SlotBase?
				receiver.onSlotClicked(host.slot, payload, null)
			}
			4 -> {
				receiver as MPCartProductAdapter; host as MPCartProductViewModel; payload as MPCartProductAdapter.ViewHolder
				// The holder's current adapter position is read at click time, not when the
				// listener was built.
				receiver.productClicked.invoke(host, payload.bindingAdapterPosition)
			}
			5 -> {
				receiver as SaleModel; host as SaleFavoritesAdapter.SaleViewHolder; payload as Function2<SaleModel, Boolean, Unit>
				// The new state is the inverse of the sale's current flag; the holder redraws
				// first, then the callback gets the model and new state.
				val newState = !receiver.sale.notification
				host.applyState(view.context, newState)
				payload.invoke(receiver, newState)
			}
			6 -> {
				receiver as MenuItemModel; host as UniversesAdapter; payload as UniversesAdapter.UniverseViewHolder
				// Items with submenus toggle open or closed in place; leaf items open their
				// universe instead.
				if (receiver.submenuItems.isNotEmpty()) {
					receiver.expanded = !receiver.expanded
					if (receiver.expanded) {
						// Tracking fires only when a row opens, not when it collapses.
						SDKTracker.analyticsEventTracker("Navigation", "Chevron", receiver.label)
						getPulsar().tag(
							"FIREBASE_SUB_CATEGORY", mapOf(Pair("category_name", receiver.label))
						)
					}
					host.notifyItemChanged(payload.bindingAdapterPosition)
				} else {
					host.onUniverseOpened.invoke(receiver.action, receiver.label)
				}
			}
			7 -> {
				receiver as AccountPersonalInfos; host as PersonalInformationsFragment; payload as PersonalInformationsBinding
				// When a birth date is already present, this click does nothing.
				if (receiver.isDateOfBirthMissing)
					host.showDatePicker(payload.birthdate)
			}
			else -> {
				// Kind 8 is the only constructor value not matched above, so it lands here.
				receiver as QuantityBottomSheet; host as Context; payload as QuantityViewModel
				(receiver.selectedSize?.let { size ->
					receiver.product?.let { product ->
						val productBuilder = SDKTracker.getProductBuilder(product.product)
							.setId(product.id)
							.setName(product.name)
							.setCategory(product.getAnalyticValue("catlabel"))
							.setBrand(if (receiver.viewModel.isMarketplace) product.merchantName else product.saleId.toString())
							.setVariant(size.label)
							.setPrice(product.price)
							.setQuantity(payload.quantityLimit)
						// The product is attached to a screen hit with an add action, and nothing
						// is sent when getTracker returns null.
						val builder = SDKTracker.getScreenBuilderFromProduct(product.product)
							.addProduct(productBuilder)
							.setProductAction(ProductAction("add"))
						SDKTracker.getTracker()?.send(builder.build())
					}
					receiver.submitCallback.invoke(payload.quantityLimit, size)
				}) ?: Unit.apply {
					// Reached when selectedSize is null, so nothing is tracked or submitted and
					// the user is told to pick a size.
					receiver.binding!!.root.showSnackbar(
						host.getString(R.string.product_size_no_selection)
					)
				}
			}
		}
	}
}
