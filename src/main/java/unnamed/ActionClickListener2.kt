/*
 * Routes clicks from many screens through one View.OnClickListener. Each secondary constructor
 * fixes an integer actionType and stores its two parameters as target and argument. onClick
 * switches on that code, casts both objects back to the constructor's parameter types and runs
 * that screen's action. Many branches build a Vortex chain from an activity, fragment or view
 * context, with VxTransactionHandler on done and a FailCallback on fail. Others hand the stored
 * object to a callback held by an adapter, holder or item. The primary constructor is private, so
 * the only codes are 1 to 29, and 29 is handled by the else branch.
 */
package unnamed

import com.cybevel.core.exposed.models.MPCartAdvantageSale
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import com.zalvirex.showroom.R
import com.zalvirex.showroom.activity.BaseActivity
import com.zalvirex.showroom.activity.ProductsFragment
import com.zalvirex.showroom.activity.menu.MyWarrantiesActivity
import com.zalvirex.showroom.activity.menu.SponsorshipFragment
import com.zalvirex.showroom.adapters.AccountItemAdapterViewHolder
import com.zalvirex.showroom.adapters.UsedAdvantagesAdapter
import com.zalvirex.showroom.adapters.BottomSheetPurchaseAdapter
import com.zalvirex.showroom.adapters.CartAdapter
import com.zalvirex.showroom.adapters.CartVPChooserAdapter
import com.zalvirex.showroom.adapters.CountryAdapter
import com.zalvirex.showroom.adapters.DeliveryAddressItemAddressClick
import com.zalvirex.showroom.adapters.FacetAdapter
import com.zalvirex.showroom.adapters.FacetItemAdapter
import com.zalvirex.showroom.adapters.FilterAdapter
import com.zalvirex.showroom.adapters.GeoAddressAdapter
import com.zalvirex.showroom.adapters.AdvantageListAdapter
import com.zalvirex.showroom.adapters.SaleChooserAdapter
import com.zalvirex.showroom.extensions.dismissFragmentSafely
import com.zalvirex.showroom.extensions.showFragmentSafely
import com.zalvirex.showroom.tracking.SDKTracker
import com.cybevel.core.api.models.CartVP
import com.cybevel.core.exposed.models.Button
import com.cybevel.core.exposed.models.Country
import com.cybevel.core.exposed.models.GeoAddress
import com.cybevel.core.exposed.models.Oney
import com.cybevel.core.exposed.models.SearchFilter
import com.cybevel.core.local.models.AccountItemModel
import com.cybevel.vortex.exposed.Vortex

// Shared click listener; actionType selects which of the screen actions below runs.
class ActionClickListener2 private constructor(
    @JvmField val actionType: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : View.OnClickListener {

    /**
     * Every secondary constructor puts its first parameter in target and its second in argument,
     * and the matching onClick branch casts them back in that same order. Reordering parameters
     * here means changing that branch too. Code 17 is declared first but is handled right after
     * code 1.
     */
    constructor(item: CmsCarouselImageItem, binding: CmsCarouselImageBinding) : this(17, item, binding)

    constructor(item: MenuItem, activity: BaseActivity) : this(1, item, activity)

    constructor(model: ConsentModel, binding: BaseBinding) : this(2, model, binding)

    constructor(binding: FragmentProductsBinding, fragment: ProductsFragment) : this(3, binding, fragment)

    constructor(fragment: ProductsFragment, activity: BaseActivity) : this(4, fragment, activity)

    constructor(route: String, fragment: ProductsFragment) : this(5, route, fragment)

    /**
     * The facet may be null; branch 6 then does nothing.
     */
    constructor(facet: FacetViewModel?, context: Context) : this(6, facet, context)

    constructor(fragment: ProductsFragment, context: Context) : this(7, fragment, context)

    constructor(button: Button, activity: MyWarrantiesActivity) : this(8, button, activity)

    constructor(fragment: SponsorshipFragment, state: SponsorsState) : this(9, fragment, state)

    constructor(holder: AccountItemAdapterViewHolder, menuItem: AccountItemModel) : this(10, holder, menuItem)

    constructor(advantage: UsedAdvantageItem, holder: UsedAdvantagesAdapter.UsedAdvantageViewHolder) : this(11, advantage, holder)

    constructor(binding: AdvantageCartItemBinding, item: AdvantageCartItem) : this(12, binding, item)

    constructor(adapter: BottomSheetPurchaseAdapter, size: ProductSizeViewModel) : this(13, adapter, size)

    /**
     * Codes 14 and 15 both take a CartAdapter first and differ only by the second parameter's
     * type. Because the Oney parameter is non-null, a null second argument can only resolve to
     * code 15.
     */
    constructor(adapter: CartAdapter, option: Oney) : this(14, adapter, option)

    constructor(adapter: CartAdapter, advantage: CartAdvantageModel?) : this(15, adapter, advantage)

    constructor(adapter: CartVPChooserAdapter, voucher: CartVP) : this(16, adapter, voucher)

    constructor(button: Button, holder: ConsentLinksAdapter.ConsentLinkViewHolder) : this(18, button, holder)

    constructor(adapter: CountryAdapter, country: Country) : this(19, adapter, country)

    constructor(controller: DeliveryOptionsController, binding: ButtonCardBinding) : this(20, controller, binding)

    constructor(item: ExpandableDeliveryItem, binding: DeliveryHeaderBinding) : this(21, item, binding)

    constructor(adapter: FacetAdapter, facet: FacetViewModel) : this(22, adapter, facet)

    constructor(adapter: FacetItemAdapter, node: FacetNode) : this(23, adapter, node)

    constructor(adapter: FilterAdapter, filter: SearchFilter) : this(24, adapter, filter)

    constructor(adapter: GeoAddressAdapter, geoAddress: GeoAddress) : this(25, adapter, geoAddress)

    /**
     * A null slot is accepted here and ignored by branch 26.
     */
    constructor(slot: SlotBase?, adapter: HomeAdapter) : this(26, slot, adapter)

    constructor(adapter: AdvantageListAdapter, item: AdvantageViewModel) : this(27, adapter, item)

    constructor(adapter: AdvantageListAdapter, binding: ConditionsBindingBase) : this(28, adapter, binding)

    /**
     * This constructor is internal, so only code in the same module can build a code-29 listener.
     */
    internal constructor(adapter: SaleChooserAdapter, sale: MPCartAdvantageSale) : this(29, adapter, sale)

    /**
     * The clicked view is never read; everything comes from the fields captured at construction,
     * so one instance always repeats the same action.
     */
    override fun onClick(view: View) {
        when (actionType){
            1 -> {
                val item = target as MenuItem
                val activity = argument as BaseActivity
                // The menu item is disabled before the request starts, so a second tap cannot
                // start another. GenericAlwaysCallback receives the item, and always callbacks are
                // registered both before and after done and fail.
                item.isEnabled = false
                Vortex.get(activity.getString(R.string.ROUTE_SRP_APP_CART))
                        .from(activity)
                        .always(GenericAlwaysCallback(item))
                        .done(VxTransactionHandler)
                        .fail(FailCallback(activity))
                        .always(BaseActivity.createGenericAlwaysCallback(activity))
            }

            17 -> {
                val item = target as CmsCarouselImageItem
                val binding = argument as CmsCarouselImageBinding
                // The data layer's src is set to CMS plus the item name first. Then each click tag
                // is tracked and sent in list order. With an empty onClickTags list, only this
                // update and the navigation run.
                getPulsar().updateDataLayer("src", Pair("CMS", item.item.name))
                for (tag in item.item.onClickTags) {
                    tag.trackTag(null)
                    getPulsar().tag(tag.toVariant())
                }
                // Navigation starts from the item's fragment, while failures are reported against
                // the binding root's context.
                Vortex.get(item.item.redirectLink).from(item.fragment)
                        .done(VxTransactionHandler)
                        .fail(FailCallback(binding.root.context))
            }

            2 -> {
                val model = target as ConsentModel
                val binding = argument as BaseBinding
                Vortex.get(model.privacyPolicyAction).from(binding.root.context)
                        .done(VxTransactionHandler)
                        .fail(FailCallback(binding.root.context))
            }

            3 -> {
                val binding = target as FragmentProductsBinding
                val fragment = argument as ProductsFragment
                binding.drawerLayout.openDrawer(GravityCompat.END)
                // The event name depends on whether the view model has a shop. For plain search
                // results, shop_name is sent as null.
                getPulsar().tag(
                        if (fragment.viewModel.shop != null) "FIREBASE_SHOP_FILTERS" else "FIREBASE_SEARCH_RESULTS_FILTERS",
                        mapOf("shop_name" to fragment.viewModel.shop)
                )
            }

            4 -> {
                val fragment = target as ProductsFragment
                val activity = argument as BaseActivity
                // The route string is resolved from the fragment's resources, but failures go to
                // the activity passed in.
                Vortex.get(fragment.getString(R.string.ROUTE_SRP_APP_SIZE_FILTER_V2))
                        .from(fragment)
                        .done(VxTransactionHandler)
                        .fail(FailCallback(activity))
            }

            5 -> {
                val route = target as String
                val fragment = argument as ProductsFragment
                Vortex.get(route).from(fragment)
                        .done(VxTransactionHandler)
                        .fail(FailCallback(fragment.context))
            }

            6 -> {
                val facet = target as FacetViewModel?
                val context = argument as Context
                // Without a facet, the click is a no-op.
                facet?.openBottomSheet(context)
            }

            7 -> {
                val fragment = target as ProductsFragment
                val context = argument as Context
                // The extra asks the favorites screen to open on its products tab. It is attached
                // with a null first argument to setExtras before the chain starts.
                val bundle = Bundle()
                bundle.putString("com.zalvirex.showroom.EXTRA_TAB", "products")
                Vortex.get(fragment.getString(R.string.ROUTE_SRP_APP_MY_FAVORITES))
                        .setExtras(null, bundle)
                        .from(context)
                        .done(VxTransactionHandler)
                        .fail(FailCallback(context))
            }

            8 -> {
                val button = target as Button
                val activity = argument as MyWarrantiesActivity
                Vortex.get(button.action).from(activity)
                        .done(VxTransactionHandler)
                        .fail(FailCallback(activity))
            }

            9 -> {
                val fragment = target as SponsorshipFragment
                val state = argument as SponsorsState
                // Reading presenter into a local lets it be null-checked once. Any dialog already
                // shown is dismissed before a new one replaces it, so the fragment tracks at most
                // one tutorial.
                val presenter = fragment.presenter
                if (presenter != null) {
                    presenter.dismissFragmentSafely(fragment.childFragmentManager)
                }
                // The sponsors from the state are passed as the new dialog's arguments, before it
                // is shown.
                fragment.presenter = SponsorTutorialDialogFragment().apply {
                    arguments = bundleOf("com.zalvirex.showroom.EXTRA_SPONSOR" to state.sponsors)
                }
                // The non-null assertion holds because presenter was assigned on the line above.
                fragment.presenter!!.showFragmentSafely(fragment.childFragmentManager, "SponsorshipTutorialBottomSheet")
                // The analytics event is sent after the dialog is requested, on every click.
                SDKTracker.analyticsEventTracker("Mon compte", "Parrainage", "Tutoriel")
            }

            10 -> {
                val holder = target as AccountItemAdapterViewHolder
                val menuItem = argument as AccountItemModel
                // The model bound to this row is forwarded to the holder's menu callback.
                holder.onMenuClick.invoke(menuItem)
            }

            11 -> {
                val advantage = target as UsedAdvantageItem
                val holder = argument as UsedAdvantagesAdapter.UsedAdvantageViewHolder
                Vortex.get(advantage.route).from(holder.binding.root.context)
                        .done(VxTransactionHandler)
                        .fail(FailCallback(holder.binding.root.context))
            }

            12 -> {
                val binding = target as AdvantageCartItemBinding
                val item = argument as AdvantageCartItem
                // The field's text is read at click time, not when the listener was built, so the
                // latest input is what gets submitted.
                val code = binding.inputField.text.toString()
                item.onPromoCode.invoke(code)
            }

            13 -> {
                val adapter = target as BottomSheetPurchaseAdapter
                val size = argument as ProductSizeViewModel
                // The size bound to the clicked row is reported through the adapter's selection
                // callback.
                adapter.selectedCallback.invoke(size)
            }

            14 -> {
                val adapter = target as CartAdapter
                val option = argument as Oney
                // Simulation links open from the adapter's activity, which also receives failures.
                Vortex.get(option.linkSimulation).from(adapter.activity)
                        .done(VxTransactionHandler)
                        .fail(FailCallback(adapter.activity))
            }

            15 -> {
                val adapter = target as CartAdapter
                val advantage = argument as CartAdvantageModel?
                val activity = adapter.callbacks ?: return
                if (advantage != null) {
                    activity.onAdvantageDelete(advantage)
                }
            }

            16 -> {
                val adapter = target as CartVPChooserAdapter
                val voucher = argument as CartVP
                // The chooser is dismissed with state loss allowed, so dismissal works even after
                // state is saved. Then the selection is reported.
                adapter.callback.dismissAllowingStateLoss()
                // A voucher with a null id is reported as 0.
                adapter.selectionListener.onAdvantageApplied(voucher.id ?: 0)
            }

            18 -> {
                val button = target as Button
                val holder = argument as ConsentLinksAdapter.ConsentLinkViewHolder
                // Consent links open from the clicked row's context, which also receives failures.
                Vortex.get(button.action).from(holder.binding.root.context)
                        .done(VxTransactionHandler)
                        .fail(FailCallback(holder.binding.root.context))
            }

            19 -> {
                val adapter = target as CountryAdapter
                val country = argument as Country
                // The selection is stored before the listener runs, so the listener sees the new
                // selectedCountry. notifyDataSetChanged then rebinds every row to redraw the
                // selection.
                adapter.selectedCountry = country
                adapter.countryClickListener.invoke(country)
                adapter.notifyDataSetChanged()
            }

            20 -> {
                val controller = target as DeliveryOptionsController
                val binding = argument as ButtonCardBinding
                // A log line is written before the address click is handled.
                getPulsar().log("DeliveryFragment - addressInfoClickListener")
                // The click only logs and runs the shared DeliveryAddressItemAddressClick on the
                // binding. The controller is cast but not otherwise used.
                DeliveryAddressItemAddressClick.invoke(binding)
            }

            21 -> {
                val item = target as ExpandableDeliveryItem
                val binding = argument as DeliveryHeaderBinding
                // The group toggles first, then the icon is updated on the clicked header's
                // binding.
                item.expandableGroup.onToggleExpanded()
                item.updateExpandIcon(binding)
            }

            22 -> {
                val adapter = target as FacetAdapter
                val facet = argument as FacetViewModel
                // The facet bound to this row is passed to the adapter's click callback.
                adapter.onFacetClicked.invoke(facet)
            }

            23 -> {
                val adapter = target as FacetItemAdapter
                val facetItem = argument as FacetNode
                // The selected node goes to the adapter's selection callback.
                adapter.onFacetItemSelected.invoke(facetItem)
            }

            24 -> {
                val adapter = target as FilterAdapter
                val filter = argument as SearchFilter
                // The clicked filter is passed unchanged to the adapter's callback.
                adapter.onFilterClicked.invoke(filter)
            }

            25 -> {
                val adapter = target as GeoAddressAdapter
                val geoAddress = argument as GeoAddress
                // The chosen address is forwarded to the adapter's click listener.
                adapter.geoAddressClickListener.invoke(geoAddress)
            }

            26 -> {
                val item = target as SlotBase?
                val adapter = argument as HomeAdapter
                // The story callback runs only for a non-null slot.
                if (item != null) {
                    adapter.onStoryClicked.invoke(item)
                }
            }

            27 -> {
                val adapter = target as AdvantageListAdapter
                val item = argument as AdvantageViewModel
                // The clicked advantage is forwarded to the conditions callback.
                adapter.advantageConditionsClick.invoke(item)
            }

            28 -> {
                val adapter = target as AdvantageListAdapter
                val binding = argument as ConditionsBindingBase
                // The radio button flips only while the adapter is not expanded; when it is
                // expanded, the click changes nothing.
                if (!adapter.expanded) {
                    binding.radiobutton.isChecked = !binding.radiobutton.isChecked
                }
            }

            else -> {
                // Only code 29, from the internal SaleChooserAdapter constructor, reaches this
                // branch.
                val adapter = target as SaleChooserAdapter
                val sale = argument as MPCartAdvantageSale
                adapter.onSaleSelected.invoke(sale)
            }


        }
    }
}
