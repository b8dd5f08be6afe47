/*
 * Routes click events from many screens and widgets through one View.OnClickListener. Each
 * constructor stores its argument in target and a fixed number in kind, and onClick switches on
 * kind, casts target back to the matching type and runs that screen's action. The actions follow a
 * few patterns: navigating with the fragment's NavController, opening a route string through a
 * Vortex chain with VxTransactionHandler on success and FailCallback on failure, posting values to
 * a view model, sending analytics hits, or dismissing a bottom sheet or dialog. Both fields are
 * set once at construction, so an instance performs the same action on every click.
 */
package unnamed

import org.joda.time.format.DateTimeFormat
import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.ecommerce.Product
import com.google.android.gms.analytics.ecommerce.ProductAction
import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.openSearch
import com.zalvirex.showroom.fragments.AddBirthdayBottomSheet
import com.zalvirex.showroom.fragments.AddressCountryBottomSheet
import com.zalvirex.showroom.fragments.AddressGeoFragment
import com.zalvirex.showroom.fragments.AddressListFragment
import com.zalvirex.showroom.fragments.BirthdayBottomSheet
import com.zalvirex.showroom.fragments.ConsentsDialogFragment
import com.zalvirex.showroom.fragments.DeliverySummaryBottomSheet
import com.zalvirex.showroom.fragments.LanguageBottomSheet
import com.zalvirex.showroom.fragments.MPCartEmptyFragment
import com.zalvirex.showroom.fragments.MPCartFragment
import com.zalvirex.showroom.fragments.PersonalInformationsFragment
import com.zalvirex.showroom.fragments.ProductFavoritesFragment
import com.zalvirex.showroom.fragments.ProfileFragment
import com.zalvirex.showroom.fragments.SaleFavoritesFragment
import com.zalvirex.showroom.fragments.UniversesFragment
import com.zalvirex.showroom.tracking.SDKTracker
import com.zalvirex.showroom.widget.MessageBottomSheet
import com.zalvirex.showroom.widget.MessageBottomSheetV2
import com.cybevel.omega.exposed.CheckableFloatingActionButton
import com.cybevel.omega.exposed.CheckableLottieAnimationView
import com.cybevel.omega.exposed.TextInputEditText
import com.cybevel.vortex.exposed.Vortex
import java.util.Locale

class ClickHandler3 : View.OnClickListener {
    /**
     * Selects the branch in onClick. Only the constructors set it, each to a distinct value from 0
     * to 24, and JvmField exposes it to Java as a plain public field.
     */
    @JvmField
    val kind: Int
    /**
     * The object the click acts on. Its runtime type must match the type implied by kind, because
     * onClick casts it without checking; the constructors keep the two paired.
     */
    @JvmField
    val target: Any

    /**
     * Each constructor pairs one parameter type with one kind. FragmentActivity is itself a
     * Context, so Kotlin picks the more specific overload for an argument statically typed as
     * FragmentActivity: that gives kind 11 (close), while a value typed only as Context gives kind
     * 0 (referral).
     */
    constructor(ctx: Context) {
        this.target = ctx
        this.kind = 0
    }

    constructor(activity: FragmentActivity) {
        this.target = activity
        this.kind = 11
    }

    constructor(fragment: AddBirthdayBottomSheet) {
        this.target = fragment
        this.kind = 3
    }

    constructor(fragment: AddressCountryBottomSheet) {
        this.target = fragment
        this.kind = 4
    }

    constructor(fragment: AddressGeoFragment) {
        this.target = fragment
        this.kind = 5
    }

    constructor(fragment: AddressListFragment) {
        this.target = fragment
        this.kind = 6
    }

    constructor(fragment: BirthdayBottomSheet) {
        this.target = fragment
        this.kind = 7
    }

    constructor(fragment: ConsentsDialogFragment) {
        this.target = fragment
        this.kind = 8
    }

    constructor(fragment: DeliverySummaryBottomSheet) {
        this.target = fragment
        this.kind = 9
    }

    constructor(fragment: LanguageBottomSheet) {
        this.target = fragment
        this.kind = 10
    }

    constructor(fragment: MPCartEmptyFragment) {
        this.target = fragment
        this.kind = 12
    }

    constructor(fragment: MPCartFragment) {
        this.target = fragment
        this.kind = 13
    }

    constructor(fragment: PersonalInformationsFragment) {
        this.target = fragment
        this.kind = 15
    }

    constructor(fragment: ProductFavoritesFragment) {
        this.target = fragment
        this.kind = 16
    }

    constructor(fragment: ProfileFragment) {
        this.target = fragment
        this.kind = 17
    }

    constructor(fragment: SaleFavoritesFragment) {
        this.target = fragment
        this.kind = 18
    }

    constructor(fragment: UniversesFragment) {
        this.target = fragment
        this.kind = 19
    }

    constructor(fragment: MessageBottomSheet) {
        this.target = fragment
        this.kind = 20
    }

    constructor(fragment: MessageBottomSheetV2) {
        this.target = fragment
        this.kind = 21
    }

    constructor(fragment: CheckableFloatingActionButton) {
        this.target = fragment
        this.kind = 22
    }

    constructor(fragment: CheckableLottieAnimationView) {
        this.target = fragment
        this.kind = 23
    }

    constructor(fragment: TextInputEditText) {
        this.target = fragment
        this.kind = 24
    }

    /**
     * Kinds 14, 1 and 2 are declared last, so kind values do not follow declaration order; only
     * the pairing in each constructor decides the branch.
     */
    constructor(fragment: DeliverySummaryBottomSheet2) {
        this.target = fragment
        this.kind = 14
    }

    constructor(fragment: AvailableAdvantagesFragment) {
        this.target = fragment
        this.kind = 1
    }

    constructor(fragment: AccountAdvantagesFragment2) {
        this.target = fragment
        this.kind = 2
    }

    /**
     * Exactly one branch runs per click. Most branches return early, and those without a return
     * simply reach the end of the when.
     */
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                // referral
                val context = this.target as Context
                // The sponsorship route comes from a string resource, and the chain is started
                // from the stored context; failures go to a FailCallback bound to that same
                // context.
                Vortex.get(context.getString(R.string.ROUTE_SRP_APP_SPONSORSHIP)).from(context)
                    .done(VxTransactionHandler).fail(FailCallback(context))
                return
            }
            1 -> {
                // open sponsorship
                val fragment = this.target as AvailableAdvantagesFragment
                // Kinds 1 and 2 run the same navigation action id from two different fragment
                // types.
                fragment.findNavController().navigate(R.id.action_account_advantages_fragment_to_sponsorship_fragment)
                return
            }
            2 -> {
                // open sponsorship
                val fragment = this.target as AccountAdvantagesFragment2
                fragment.findNavController().navigate(R.id.action_account_advantages_fragment_to_sponsorship_fragment)
                return
            }
            3 -> {
                // validate date
                val bottomSheet = this.target as AddBirthdayBottomSheet
                // The formatter and the conversion sit inside the try, so an
                // IllegalArgumentException from building the pattern, formatting birthdayDate or
                // updating is passed to pulsarManager.crash instead of escaping the click. The
                // analytics event is sent only after updateBirthday returns normally.
                try {
                    // The pattern produces a full date-time string, year-month-day followed by
                    // 24-hour time, formatted with the device default locale.
                    val dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withLocale(Locale.getDefault())
                    val viewModel = bottomSheet.viewModel
                    val dateStr = bottomSheet.birthdayDate.toString(dateTimeFormatter)
                    viewModel.updateBirthday(dateStr)
                    SDKTracker.analyticsEventTracker("Message", "Valider", "Date anniversaire")
                } catch (e: IllegalArgumentException) {
                    pulsarManager.crash(e)
                }
                return
            }
            4 -> {
                // apply selected country
                val bottomSheet = this.target as AddressCountryBottomSheet
                val selectedCountry = bottomSheet.countryAdapter.selectedCountry
                // With no country selected in the adapter nothing is posted, but the sheet is
                // still dismissed on the next line.
                selectedCountry?.let { country -> bottomSheet.viewModel.selectedCountry.postValue(country) }
                // dismissAllowingStateLoss lets the sheet close even after its host has saved
                // state, where a plain dismiss would throw.
                bottomSheet.dismissAllowingStateLoss()
                return
            }
            5 -> {
                // add a new address
                val fragment = this.target as AddressGeoFragment
                pulsarManager.log("AddressGeoFragment - addNewAddressClickListener")
                // Posting null clears the address held by the view model before the detail screen
                // is opened with null for its three address arguments. Navigation happens only
                // when source is non-null; otherwise the click only logs and clears.
                fragment.viewModel.addressDetail.postValue(null)
                fragment.source?.let { source -> fragment.navigateToAddressDetail(source, null, null, null, fragment.isFirstAddress) }
                return
            }
            6 -> {
                // add a new address
                val fragment = this.target as AddressListFragment
                pulsarManager.log("AddressListFragment - addNewAddressOnClickListener")
                fragment.viewModel.addressDetail.postValue(null)
                // The bundle sets the source to "account" and passes listEmpty as the
                // first-address flag, so an empty list sends true to the geo screen.
                val arg = bundleOf(
                    "com.zalvirex.showroom.EXTRA_ADDRESS_SOURCE" to "account",
                    "com.zalvirex.showroom.EXTRA_IS_FIRST_ADDRESS" to fragment.listEmpty
                )
                fragment.findNavController().navigate(R.id.action_address_fragment_list_to_address_fragment_geo, arg)
                return
            }
            7 -> {
                // open the add birthday screen
                val bottomsheet = this.target as BirthdayBottomSheet
                SDKTracker.analyticsEventTracker("Message", "Ajouter", "Date anniversaire")
                val context = bottomsheet.context
                // The route is opened only while the sheet has a context; the sheet is dismissed
                // either way, after the route request.
                if (context != null) {
                    Vortex.get(context.getString(R.string.ROUTE_SRP_APP_ADD_BIRTHDAY)).from(context)
                        .done(VxTransactionHandler).fail(FailCallback(context))
                }
                bottomsheet.dismissAllowingStateLoss()
                return
            }
            8 -> {
                // close the dialog
                (target as ConsentsDialogFragment).dismiss()
            }
            9 -> {
                // onValidate
                val fragment = this.target as DeliverySummaryBottomSheet
                pulsarManager.log("DeliverySummaryActivity - mValidateOnClickListener")
                val viewModel = fragment.cartViewModel
                // The cart view model's paymentUrl is the route, and the chain is started from the
                // fragment itself rather than from a context.
                Vortex.get(viewModel.paymentUrl).from(fragment)
                    .done(VxTransactionHandler).fail(FailCallback(fragment.context))
                return
            }
            10 -> {
                // Changing current language
                val languageBottomSheet = this.target as LanguageBottomSheet
                // The sheet is dismissed first, whatever the selection. With no selected language
                // or no attached activity, nothing else happens.
                languageBottomSheet.dismissAllowingStateLoss()
                val tempLanguage = languageBottomSheet.selectedLanguage
                if (tempLanguage != null) {
                    val activity = languageBottomSheet.activity
                    activity?.let {
                        val currentLanguage = ConfigProvider.currentLanguage(activity)
                        // Only a change of code or region leads to the writes and the recreate.
                        // The same code with a different region still counts as a change, while
                        // reselecting the current language does nothing.
                        if (currentLanguage.code != tempLanguage.code || currentLanguage.region != tempLanguage.region) {
                            putString("langue", tempLanguage.code)
                            putString("region", tempLanguage.region)
                            // The activity is recreated only after both values have been written
                            // with putString.
                            activity.recreate()
                        }
                    }
                }
                return
            }
            11 -> {
                // close
                val activity = target as FragmentActivity
                // supportFinishAfterTransition finishes the activity and runs a shared-element
                // return transition when one is set.
                activity.supportFinishAfterTransition()
            }
            12 -> {
                // Voir mes coups de cœur
                val fragment = this.target as MPCartEmptyFragment
                val context = fragment.context
                if (context != null) {
                    // Skipped when the fragment is not attached to a context.
                    Vortex.get(context.getString(R.string.ROUTE_SRP_APP_MY_FAVORITES)).from(context)
                        .done(VxTransactionHandler).fail(FailCallback(context))
                }
                return
            }
            13 -> {
                // Go classic delivery
                val fragment = this.target as MPCartFragment
                pulsarManager.log("MPCartFragment - goToDelivery Classic")
                // Builds an ecommerce checkout hit for step 1 with a fixed option label. It adds
                // one Product per cart item by walking shops, then brands, then products; a null
                // cart result adds no products.
                val action = ProductAction(ProductAction.ACTION_CHECKOUT).setCheckoutStep(1).setCheckoutOptions("Panier 1")
                val screenViewBuilder = HitBuilders.ScreenViewBuilder()
                fragment.viewModel.cartResultValue()?.shops?.forEach { mobilePreviewShop ->
                    mobilePreviewShop.brands.forEach { mobilePreviewBrand ->
                        mobilePreviewBrand.products.forEach { mobilePreviewProduct ->
                            screenViewBuilder.addProduct(Product()
                                    .setId(mobilePreviewProduct.id.toString())
                                    .setName(mobilePreviewProduct.name)
                                    .setQuantity(mobilePreviewProduct.quantity)
                                    .setVariant(mobilePreviewProduct.sizedName)
                                    .setBrand(mobilePreviewProduct.id.toString())
                                    .setPrice(mobilePreviewProduct.price))
                        }
                    }
                }
                screenViewBuilder.setProductAction(action)
                val mTracker = SDKTracker.getTracker()
                // The hit is sent only when a tracker exists and the cart is present. The screen
                // name resource depends on hasMultipleShops.
                if (null != mTracker) {
                    val mobilePreviewCart = fragment.viewModel.cartResultValue()
                    if (null != mobilePreviewCart) {
                        mTracker.setScreenName(fragment.getString(if (mobilePreviewCart.hasMultipleShops) R.string.ga_vente_privee_panier_1m else R.string.ga_vente_privee_panier_1))
                        mTracker.send(screenViewBuilder.build())
                    }
                }
                // The cart is read again here so that the route still opens when no tracker
                // exists; the cart's buttonAction is the route.
                val mobilePreviewCart = fragment.viewModel.cartResultValue()
                if (null != mobilePreviewCart) {
                    val context = fragment.context
                    if (context != null) {
                        Vortex.get(mobilePreviewCart.buttonAction).from(context)
                            .done(VxTransactionHandler).fail(FailCallback(context))
                    }
                }
            }
            14 -> {
                // open the action route
                val bottomSheet = this.target as DeliverySummaryBottomSheet2
                // The sheet's action string is the route, opened from the bottom sheet itself.
                // This branch has no return, but nothing runs after the when.
                Vortex.get(bottomSheet.action).from(bottomSheet)
                    .done(VxTransactionHandler).fail(FailCallback(bottomSheet.context))
            }
            15 -> {
                // password update
                (this.target as PersonalInformationsFragment).findNavController().navigate(R.id.action_personnal_info_fragment_to_password_fragment)
                return
            }
            16 -> {
                // go to sales
                val fragment = this.target as ProductFavoritesFragment
                // Kinds 16 and 18 share this logic: the sales list route opens through
                // navigateToRoute only when the fragment has a context.
                fragment.context?.let { navigateToRoute(it, fragment.getString(R.string.ROUTE_SRP_APP_SALES_LIST)) }
                return
            }
            17 -> {
                // logout
                val fragment = this.target as ProfileFragment
                // Logout goes through the fragment's own openRoute rather than a Vortex chain
                // built here.
                fragment.openRoute(fragment.getString(R.string.ROUTE_SRP_APP_LOGOUT))
                return
            }
            18 -> {
                // go to sales
                val fragment = this.target as SaleFavoritesFragment
                fragment.context?.let { navigateToRoute(it, fragment.getString(R.string.ROUTE_SRP_APP_SALES_LIST)) }
                return
            }
            19 -> {
                // open search
                (this.target as UniversesFragment).openSearch(view, null)
                return
            }
            20 -> {
                // close message
                (this.target as MessageBottomSheet).dismissAllowingStateLoss()
            }
            21 -> {
                // run the message button action, then close message
                val bottomSheet = this.target as MessageBottomSheetV2
                // The action runs only when message, button and action are all non-null, and it is
                // started from the clicked view's context; the sheet closes either way.
                bottomSheet.message?.button?.action?.let { action ->
                    Vortex.get(action).from(view.context)
                        .done(VxTransactionHandler).fail(FailCallback(view.context))
                }
                bottomSheet.dismissAllowingStateLoss()
            }
            // Kinds 22 and 23 pass both the widget and the clicked view to a class-level
            // toggleChecked on the widget's own type.
            22 -> {
                // Check the CheckableFloatingActionButton
                CheckableFloatingActionButton.toggleChecked(this.target as CheckableFloatingActionButton, view)
            }
            // The else branch after this case covers kind 24, the only constructor value without
            // its own case, and hands the TextInputEditText and the view to handleClick.
            23 -> {
                // Check the CheckableLottieAnimationView
                CheckableLottieAnimationView.toggleChecked(this.target as CheckableLottieAnimationView, view)
            }
            else -> {
                // handle the click
                TextInputEditText.handleClick(this.target as TextInputEditText, view)
            }
        }
    }
}
