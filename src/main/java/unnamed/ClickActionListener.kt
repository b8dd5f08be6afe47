/*
 * Supplies one View.OnClickListener that many list items, adapters and fragments share. Each
 * secondary constructor fixes an integer action code and two references, and onClick later casts
 * those references back to concrete types. A click dispatches on the code: some branches forward
 * the item to a callback held by an adapter, holder or lambda, some toggle views, and many build a
 * Vortex.get chain from a route string with VxTransactionHandler on success and FailCallback on
 * failure. Several branches first send analytics or put values into TransientStore, and only then
 * start the route.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.zalvirex.showroom.R
import com.zalvirex.showroom.activity.BaseActivity
import com.zalvirex.showroom.adapters.CartAdvantageAdapter
import com.zalvirex.showroom.adapters.ProductsSortAdapter
import com.zalvirex.showroom.adapters.RelayMapAdapter
import com.zalvirex.showroom.adapters.RelayMapAdapter.RelayViewHolder
import com.zalvirex.showroom.adapters.SaleNotificationAdapter
import com.zalvirex.showroom.adapters.SizesAdapter
import com.zalvirex.showroom.adapters.SalesSuggestionsAdapter.SalesSuggestionViewHolder
import com.zalvirex.showroom.adapters.TermsListAdapter
import com.zalvirex.showroom.adapters.UniversesAdapter
import com.zalvirex.showroom.adapters.UniverseAdapter
import com.zalvirex.showroom.fragments.AddressFirstFragment
import com.zalvirex.showroom.fragments.ConsentsDialogFragment
import com.zalvirex.showroom.tracking.SDKTracker
import com.zalvirex.showroom.viewmodels.ProductViewModel
import com.cybevel.core.exposed.models.Brand
import com.cybevel.core.exposed.models.BrandsOptin
import com.cybevel.core.exposed.models.Button
import com.cybevel.core.exposed.models.Sort
import com.cybevel.core.exposed.models.Term
import com.cybevel.vortex.exposed.Vortex

// Shared click listener; actionCode selects which of the click actions below runs.
class ClickActionListener private constructor(
    @JvmField val actionCode: Int,
    @JvmField val firstRef: Any,
    @JvmField val secondRef: Any
) : View.OnClickListener {

    /**
     * The primary constructor is private, so these secondary constructors are the only way to
     * choose a code. Adding a pairing needs both a constructor here and a matching branch in
     * onClick. Without that branch the click lands in the else branch, whose casts throw
     * ClassCastException.
     */
    constructor(adapter: ProductsSortAdapter, sort: Sort) : this(15, adapter, sort)

    constructor(adapter: SaleNotificationAdapter, optin: BrandsOptin) : this(17, adapter, optin)

    constructor(adapter: SizesAdapter, size: ProductSizeViewModel) : this(20, adapter, size)

    constructor(adapter: UniversesAdapter, item: MenuItemModel) : this(25, adapter, item)

    constructor(adapter: UniverseAdapter, item: MenuItemModel) : this(30, adapter, item)

    /**
     * Shares code 13 with the ProductDetailBinding constructor below. Branch 13 only casts the
     * binding to ViewDataBinding, so any binding type passed to either constructor must extend
     * that class.
     */
    constructor(productViewModel: ProductViewModel, binding: ProductFavoriteItemBinding) :
        this(13, productViewModel, binding)

    /**
     * The references are stored swapped: firstRef is the advantage and secondRef the adapter,
     * which matches the casts in branch 1. CartAdvantageAdapter here resolves to the imported
     * class, because an explicit import takes precedence over a class of the same name in package
     * unnamed.
     */
    constructor(adapter: CartAdvantageAdapter, advantage: AdvantageViewModel2) : this(1, advantage, adapter)

    constructor(adapter: RelayMapAdapter, deliveryOptionViewModel: DeliveryOptionViewModel) :
        this(4, adapter, deliveryOptionViewModel)

    constructor(holder: SalesSuggestionViewHolder, saleViewModel: SaleModel) : this(23, holder, saleViewModel)

    constructor(adapter: TermsListAdapter, term: Term) : this(24, adapter, term)

    constructor(fragment: AddressFirstFragment, actionCreate: NavDirections) : this(27, fragment, actionCreate)

    constructor(productViewModel: ProductViewModel, binding: ProductDetailBinding) :
        this(13, productViewModel, binding)

    constructor(button: Button, binding: NotificationButtonViewBinding) : this(9, button, binding)

    constructor(section: DeliverySection, binding: ContentWarrantyBinding) : this(26, section, binding)

    constructor(message: MessageContent, fragment: ConsentsDialogFragment) : this(28, message, fragment)

    constructor(item: ProductRatingItem, binding: ProductRatingBinding) : this(14, item, binding)

    constructor(item: OrderItem, binding: OrderItemBinding) : this(11, item, binding)

    /**
     * Stores the binding first and the holder second, the order branch 3 casts in.
     */
    constructor(binding: MapRelayBinding, holder: RelayViewHolder) : this(3, binding, holder)

    /**
     * Codes 5 and 6 run the same routing from the link and differ only in the binding type that
     * supplies the context.
     */
    constructor(link: String, binding: ItemBannerBinding) : this(5, link, binding)

    constructor(link: String, binding: MecaPromoBannerBindingBase) : this(6, link, binding)

    constructor(item: OrderSectionListItem, binding: OrderSectionBinding) : this(12, item, binding)

    constructor(onItemClicked: (Brand) -> Unit, brand: Brand) : this(18, onItemClicked, brand)

    constructor(onDelete: (SaleModel) -> Unit, saleViewModel: SaleModel) : this(16, onDelete, saleViewModel)

    constructor(item: SponsoredItem, binding: SponsorDetailFilleulBinding) : this(21, item, binding)

    constructor(advantage: AdvantageViewModel2, binding: GeneratedBindingBase) : this(0, advantage, binding)

    /**
     * Takes the CartAdvantageAdapter declared in package unnamed, a different class from the
     * imported one used by code 1. Like code 1, it stores the advantage first and the adapter
     * second.
     */
    constructor(adapter: unnamed.CartAdvantageAdapter, cartAdvantageViewModel: AdvantageViewModel2) :
        this(2, cartAdvantageViewModel, adapter)

    constructor(item: SectionRepairabilityItem, binding: ProductRepairabilityBinding) : this(19, item, binding)

    /**
     * Code 29 has no branch of its own in onClick. Among the codes these constructors produce, it
     * is the only one that reaches the else branch.
     */
    constructor(binding: FragmentDeliveryBinding, addressBinding: ButtonCardBinding) :
        this(29, binding, addressBinding)

    constructor(item: SponsorshipSelectAllItem, binding: SponsorshipSelectAllBinding) : this(22, item, binding)

    constructor(item: MerchantProductItem, binding: MerchantProductItemBinding) : this(7, item, binding)

    constructor(item: OneyItem, binding: ProductOneyBinding) : this(10, item, binding)

    constructor(item: MerchantSectionItem, binding: MerchantSectionItemBinding) : this(8, item, binding)

    /**
     * Each branch casts firstRef and secondRef to the types its constructor accepted. A bare "x as
     * T" statement also smart-casts the stable val for the rest of that branch, which lets the
     * invoke calls use the concrete members.
     */
    override fun onClick(v: View) {
        when (actionCode) {
            0 -> {
                val item = firstRef as AdvantageViewModel2
                val binding = secondRef as GeneratedBindingBase
                // Only the current advantage reacts, by inverting its radio button. For any other
                // advantage the click leaves the binding untouched.
                if (item.isCurrentAdvantage) {
                    binding.radioButton.isChecked = !binding.radioButton.isChecked
                }
            }
            1 -> {
                secondRef as CartAdvantageAdapter
                firstRef as AdvantageViewModel2
                secondRef.advantageConditionsClick.invoke(firstRef)
            }
            2 -> {
                secondRef as unnamed.CartAdvantageAdapter
                firstRef as AdvantageViewModel2
                secondRef.onAdvantageDelete.invoke(firstRef)
            }
            3 -> {
                val binding = firstRef as MapRelayBinding
                val holder = secondRef as RelayViewHolder
                // The header is hidden first, and then the holder recomputes the visibility of its
                // own views.
                binding.headerLayout.root.visibility = View.GONE
                holder.applyVisibility()
            }
            4 -> {
                firstRef as RelayMapAdapter
                secondRef as DeliveryOptionViewModel
                firstRef.deliveryRelaySelected.invoke(secondRef)
            }
            5 -> {
                firstRef as String
                secondRef as ItemBannerBinding
                // The link string itself is the route. The binding's root view only supplies the
                // context for the chain and for the failure handler.
                Vortex.get(firstRef).from(secondRef.root.context).done(VxTransactionHandler)
                    .fail(FailCallback(secondRef.root.context))
            }
            6 -> {
                val path = firstRef as String
                val binding = secondRef as MecaPromoBannerBindingBase
                Vortex.get(path).from(binding.root.context).done(VxTransactionHandler)
                    .fail(FailCallback(binding.root.context))
            }
            7 -> {
                firstRef as MerchantProductItem
                secondRef as MerchantProductItemBinding
                Vortex.get(firstRef.product.action).from(secondRef.root.context)
                    .done(VxTransactionHandler)
                    .fail(FailCallback(secondRef.root.context))
            }
            8 -> {
                firstRef as MerchantSectionItem
                secondRef as MerchantSectionItemBinding
                // With no merchant id nothing happens. A merchant id of 42, for example, yields a
                // route ending in merchant_id=42.
                firstRef.merchantId?.let {
                    Vortex.get("srp-app://catalog/products/search?merchant_id=${firstRef.merchantId}")
                        .from(secondRef.root.context)
                        .done(VxTransactionHandler)
                        .fail(FailCallback(secondRef.root.context))
                }
            }
            9 -> {
                firstRef as Button
                secondRef as NotificationButtonViewBinding
                Vortex.get(firstRef.action).from(secondRef.root.context)
                    .done(VxTransactionHandler)
                    .fail(FailCallback(secondRef.root.context))
            }
            10 -> {
                firstRef as OneyItem
                secondRef as ProductOneyBinding
                Vortex.get(firstRef.oney.linkSimulation).from(secondRef.root.context)
                    .done(VxTransactionHandler)
                    .fail(FailCallback(secondRef.root.context))
            }
            11 -> {
                firstRef as OrderItem
                secondRef as OrderItemBinding
                // A null order action turns the click into a no-op. Otherwise the route is opened
                // with result code 1 added before the context is set.
                firstRef.order.action?.let {
                    Vortex.get(it)
                        .addResultCode(1)
                        .from(secondRef.root.context)
                        .done(VxTransactionHandler)
                        .fail(FailCallback(secondRef.root.context))
                }
            }
            12 -> {
                firstRef as OrderSectionListItem
                secondRef as OrderSectionBinding
                firstRef.section.action?.let {
                    Vortex.get(it).from(secondRef.root.context)
                        .done(VxTransactionHandler).fail(FailCallback(secondRef.root.context))
                }
            }
            13 -> {
                firstRef as ProductViewModel
                // Casting to the shared ViewDataBinding base is what lets both product binding
                // types use code 13. From the binding, only the root's context is used, together
                // with the view model's action.
                secondRef as androidx.databinding.ViewDataBinding
                navigateToRouteIn(firstRef.action, secondRef.root.context)
            }
            14 -> {
                firstRef as ProductRatingItem
                secondRef as ProductRatingBinding

                // The tracking call runs before the route chain is built, so it happens whatever
                // the routing outcome.
                SDKTracker.analyticsEventTracker(
                    "Fiche Produit",
                    "Avis clients",
                    "Produit|${firstRef.productId}"
                )

                // The review route comes from a string resource. The product's sku is carried in a
                // bundle set under the EXTRA_BUNDLE extras key.
                Vortex.get(secondRef.root.context.getString(R.string.ROUTE_SRP_APP_PRODUCT_REVIEW))
                    .setExtras(
                        "com.cybevel.vortex.EXTRA_BUNDLE",
                        bundleOf("com.zalvirex.showroom.EXTRA_PRODUCT_VIEW_MODEL_CURRENT_SKU" to firstRef.sku)
                    )
                    .from(secondRef.root.context)
                    .done(VxTransactionHandler)
                    .fail(FailCallback(secondRef.root.context))
            }
            15 -> {
                firstRef as ProductsSortAdapter
                secondRef as Sort
                firstRef.onSortSelected.invoke(secondRef)
            }
            // Function types are erased at runtime, so this cast only checks that firstRef is a
            // one-argument function. secondRef is cast to SaleModel before the call.
            16 -> {
                 (firstRef as (SaleModel) -> Unit).invoke(secondRef as SaleModel)
            }
            17 -> {
                firstRef as SaleNotificationAdapter
                secondRef as BrandsOptin
                // The opt-in url is required: the !! throws NullPointerException when it is null,
                // and the adapter callback then never runs.
                firstRef.onSystemSettings.invoke(secondRef.url!!)
            }
            18 -> {
                 (firstRef as (Brand) -> Unit).invoke(secondRef as Brand)
            }
            19 -> {
                firstRef as SectionRepairabilityItem
                secondRef as ProductRepairabilityBinding
                // Unlike the other routes, this chain starts from the item's fragment rather than
                // a context. It also attaches an always callback built from the binding's context.
                Vortex.get(firstRef.section.action)
                    .from(firstRef.fragment)
                    .done(VxTransactionHandler)
                    .fail(FailCallback(secondRef.root.context))
                    .always(BaseActivity.createGenericAlwaysCallback(secondRef.root.context))
            }
            20 -> {
                firstRef as SizesAdapter
                secondRef as ProductSizeViewModel
                firstRef.onSizeClicked.invoke(secondRef)
            }
            21 -> {
                firstRef as SponsoredItem
                secondRef as SponsorDetailFilleulBinding
                // The callback receives the sponsor together with the checked state the checkbox
                // reports at the moment onClick runs.
                firstRef.onSponsorChecked.invoke(firstRef.sponsor, secondRef.checkbox.isChecked)
            }
            22 -> {
                firstRef as SponsorshipSelectAllItem
                secondRef as SponsorshipSelectAllBinding
                // The select-all callback is given the checkbox's checked state as read during
                // this click.
                firstRef.onSelectAll.invoke(secondRef.checkbox.isChecked)
            }
            23 -> {
                firstRef as SalesSuggestionViewHolder
                val sale = secondRef as SaleModel
                // If findActivity yields no activity for this context, the whole branch is
                // skipped: no log, no analytics, no navigation.
                val context = firstRef.binding.root.context
                context.findActivity()?.let { activity ->

                    pulsarManager.log("SuggestionsAdapterV2 - onSaleClicked ${sale.sale.id}")
                    SDKTracker.setSaleAnalytics(sale)
                    TransientStore.put("com.zalvirex.showroom.EXTRA_SALE_VIEW_MODEL", sale)

                    // A shared-element transition is built only when the view has a transition
                    // name. Otherwise scene stays null and an empty Bundle is passed to addOptions
                    // below.
                    val scene = firstRef.binding.homeSale.holoTertiary.transitionName?.let {
                        ActivityOptionsCompat.makeSceneTransitionAnimation(
                            activity,
                            firstRef.binding.homeSale.holoTertiary,
                            it
                        ).toBundle()
                    }

                    // The route string is the sale's acceptLabel. The extras bundle holds the
                    // disclaimer only when hasTypedDisclaimer is true, and always holds the sale
                    // id and a false search-button flag.
                    Vortex.get(sale.acceptLabel)
                        .setExtras("com.cybevel.vortex.EXTRA_BUNDLE", Bundle().also {
                            if (sale.hasTypedDisclaimer) {
                                it.putParcelable("com.zalvirex.showroom.EXTRA_DISCLAIMER", sale.sale.disclaimer)
                            }
                            // A null sale id is written as 0, so the bundle always holds a long
                            // under this key.
                            it.putLong(
                                "com.zalvirex.showroom.EXTRA_SALE_ID",
                                sale.sale.id ?: 0
                            )
                            it.putBoolean("com.zalvirex.showroom.EXTRA_SHOW_SEARCH_BUTTON", false)
                        })
                        .addOptions(scene ?: Bundle())
                        .from(activity).done(VxTransactionHandler)
                        .fail(FailCallback(firstRef.binding.root.context))
                }
            }
            24 -> {
                firstRef as TermsListAdapter
                secondRef as Term
                firstRef.onTermClick.invoke(secondRef)
            }
            25 -> {
                firstRef as UniversesAdapter
                secondRef as MenuItemModel
                firstRef.onUniverseOpened.invoke(secondRef.action, secondRef.label)
            }
            26 -> {
                firstRef as DeliverySection
                secondRef as ContentWarrantyBinding
                // The warranty and a screen tag are put into TransientStore before the warranty
                // route starts. The tag is a string resource formatted with the sale name, the
                // sale id as text and the product id.
                TransientStore.put("com.zalvirex.showroom.EXTRA_WARRANTY", firstRef.warranty)
                TransientStore.put(
                    "EXTRA_SCREEN_TAG",
                    secondRef.root.context.getString(
                        R.string.ga_vente_privee_fiche_produit_garantie,
                        firstRef.saleName,
                        firstRef.saleId.toString(),
                        firstRef.productId
                    )
                )
                Vortex.get(secondRef.root.context.getString(R.string.ROUTE_SRP_APP_WARRANTY_DETAIL))
                    .from(secondRef.root.context)
                    .done(VxTransactionHandler)
                    .fail(
                        FailCallback(
                            secondRef.root.context
                        )
                    )
            }
            // Code 30 sits between 26 and 27; the order of branches does not matter, since each
            // constant appears once. It calls the same callback as code 25, but on
            // UniverseAdapter.
            30 -> {
                firstRef as UniverseAdapter
                secondRef as MenuItemModel
                firstRef.onUniverseOpened.invoke(secondRef.action, secondRef.label)
            }
            27 -> {
                firstRef as AddressFirstFragment
                pulsarManager.log("AddressFirstFragment - addNewAddressOnClickListener")
                // The NavDirections given at construction is navigated with the fragment's
                // NavController. Nothing from the clicked view is used.
                firstRef.findNavController().navigate(secondRef as NavDirections)
            }
            28 -> {
                val transformer = firstRef as MessageContent
                secondRef as ConsentsDialogFragment
                // The let parameter shadows firstRef: inside this block firstRef is the button
                // action string, not the MessageContent. A null buttonAction makes the click do
                // nothing.
                transformer.buttonAction?.let { firstRef ->
                    val vortex = Vortex.get(firstRef)
                    // Result code 14 is added before the chain starts from the dialog fragment's
                    // context. requireContext throws if the fragment is not attached. Two done
                    // handlers follow: VxTransactionHandler, then an ActionDoneCallback for the
                    // fragment.
                    vortex.addResultCode(14)
                    vortex.from(secondRef.requireContext())
                        .done(VxTransactionHandler)
                        .done { ActionDoneCallback<Any?>(secondRef).onDone(it) }
                        .fail(FailCallback(secondRef.requireContext()))
                }
            }
            else -> {
                // Toggles the address details and flips the chevron on the address name
                val fragment = firstRef as FragmentDeliveryBinding
                val addressNameTitle = (secondRef as ButtonCardBinding).titleText
                // Despite its name, the variable fragment holds a FragmentDeliveryBinding. Its
                // binding property is forced with !!, which throws when it is null. The footer
                // visibility alternates between VISIBLE and GONE.
                fragment.binding!!.footer.root.visibility =
                    if (fragment.binding!!.footer.root.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                // Visibility is read again after the flip, so this branches on the new state: an
                // expanded footer gets the expand-less chevron.
                if (fragment.binding!!.footer.root.visibility == View.VISIBLE) {
                    addressNameTitle.setEndDrawable(R.drawable.ic_chevron_expand_less)
                } else {
                    addressNameTitle.setEndDrawable(R.drawable.ic_chevron_expand_more)
                    // The analytics event is sent only when the footer has just been hidden, not
                    // when it opens.
                    SDKTracker.analyticsEventTracker(
                        "tunnel",
                        "livraison",
                        "voir adresse"
                    )
                }
            }
        }
    }

}
