/*
 * Routes a click to one of several screen actions. Each public constructor tags its target with a
 * fixed code, and onClick switches on that code and casts the target back to the type that
 * constructor took. Only these constructors set kind, so every code that reaches onClick has a
 * branch and its cast matches. Some branches start Vortex routes, with VxTransactionHandler on
 * success and FailCallback on failure. The rest toggle views, change state or call a method on the
 * target.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import com.google.android.material.button.MaterialButton
import com.zalvirex.showroom.R
import com.zalvirex.showroom.activity.CartActivity
import com.zalvirex.showroom.activity.CartAdvantagesActivity
import com.zalvirex.showroom.activity.ConsentsConfigurationActivity
import com.zalvirex.showroom.activity.SearchSuggestFragment
import com.zalvirex.showroom.activity.SlideshowActivity
import com.zalvirex.showroom.adapters.CartProductAdapter
import com.zalvirex.showroom.tracking.SDKTracker
import com.cybevel.core.api.models.CartVP
import com.cybevel.vortex.exposed.Vortex

/**
 * Click listener that runs the action selected by [kind] on [target].
 */
class ClickHandler private constructor(val kind: Int, val target: Any) : View.OnClickListener {
    /**
     * Codes do not follow the order of the constructors. A new target type needs an unused code
     * here and a matching branch in onClick.
     */
    constructor(target: TextView)
        : this(9, target)
    constructor(target: AdvantageCartItem)
        : this(16, target)
    constructor(target: MaterialButton)
        : this(10, target)
    constructor(target: CartActivity)
        : this(3, target)
    constructor(target: CartAdvantagesActivity)
        : this(4, target)
    constructor(target: ConsentsConfigurationActivity)
        : this(5, target)
    constructor(target: SearchSuggestFragment)
        : this(6, target)
    constructor(target: SlideshowActivity)
        : this(7, target)
    constructor(target: CartProductAdapter.ViewHolder)
        : this(12, target)
    constructor(target: ProductBannerBinding)
        : this(24, target)
    constructor(target: ItemSaleFavoriteBannerBinding)
        : this(26, target)
    constructor(target: ActivityMyWarrantiesBinding)
        : this(8, target)
    constructor(target: PrivateCopyItem)
        : this(15, target)
    constructor(target: ProductSectionItem)
        : this(23, target)
    constructor(target: MPRatingItem)
        : this(27, target)


    override fun onClick(view: View) {
        when (kind) {
            3 -> {
                with(target as CartActivity) {
                    Vortex.get(getString(R.string.ROUTE_SRP_APP_MY_FAVORITES))
                        .from(this)
                        .done(VxTransactionHandler)
                        .fail(FailCallback(this))
                }
            }
            4 -> {
                with(target as CartAdvantagesActivity) {
                    val vps: List<CartVP>? = selectedAdvantage?.vps
                    // With a non-empty VP list, the advantage is stored in TransientStore before
                    // the route starts, so it is in place when the chooser opens. A null or empty
                    // list skips the chooser.
                    if (vps != null && vps.isNotEmpty()) {
                        TransientStore.put("com.zalvirex.showroom.EXTRA_VOUCHER_VIEW_MODEL", selectedAdvantage)
                        Vortex.get(getString(R.string.ROUTE_SRP_APP_CART_ADVANTAGES_VP_CHOOSER))
                            .from(this)
                            .done(VxTransactionHandler)
                            .fail(FailCallback(this))
                    } else {
                        // With no VPs to choose from, the advantage is applied directly, with -1L
                        // as the argument.
                        applyAdvantage(-1L)
                    }
                }
            }
            5 -> {
                with(target as ConsentsConfigurationActivity) {
                    // The second argument is the inverse of consentsFromAccount.
                    viewModel.loadUserConsents(showOnlyNewValues, !consentsFromAccount)
                }
            }
            6 -> {
                with(target as SearchSuggestFragment) {
                    // The event is tracked before the launch is tried, so it is logged even when
                    // no recognizer is found.
                    SDKTracker.analyticsEventTracker("Moteur de recherche", "Recherche", "Recherche Vocale|Etape 1")
                    // If no installed app handles speech recognition, startActivityForResult
                    // throws ActivityNotFoundException. The exception is passed to the pulsar
                    // crash call and not rethrown.
                    try {
                        val i = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                        i.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                        startActivityForResult(i, 2)
                    } catch (crash: ActivityNotFoundException) {
                        getPulsar().crash(crash)
                    }

                }
            }
            7 -> {
                with(target as SlideshowActivity) {
                    finish()
                }
            }
            8 -> {
                with(target as ActivityMyWarrantiesBinding) {
                    warrantyWebview?.let {
                        // Any visibility other than GONE, including INVISIBLE, becomes GONE, and
                        // GONE becomes VISIBLE. A null webview skips the toggle, but linkMore is
                        // hidden either way.
                        it.visibility = if (it.visibility != View.GONE) {
                            View.GONE
                        } else View.VISIBLE
                    }
                    linkMore.visibility = View.GONE
                }
            }
            9 -> {
                with(target as TextView) {
                    // findNavController on the view needs the view to sit inside a navigation
                    // host. Kinds 9 and 10 run the same action from different widget types.
                    findNavController().navigate(R.id.action_sponsorship_fragment_to_sponsorship_detail_fragment)
                }
            }
            10 -> {
                with(target as MaterialButton) {
                    findNavController().navigate(R.id.action_sponsorship_fragment_to_sponsorship_detail_fragment)
                }
            }
            12 -> {
                with(target as CartProductAdapter.ViewHolder) {
                    // The flag is set before the checked state flips, so any code reacting to the
                    // change already sees it as true.
                    favoriteClicked = true
                    favorite.setChecked(!favorite.isChecked())
                }
            }
            15 -> {
                with(target as PrivateCopyItem) {
                    onSectionClicked(section)
                }
            }
            16 -> {
                with(target as AdvantageCartItem) {
                    onAdvantageCLicked()
                }
            }
            23 -> {
                with(target as ProductSectionItem) {
                    onSectionClicked(section)
                }
            }
            24 -> {
                with(target as ProductBannerBinding) {
                    // GONE content becomes VISIBLE and shows the up arrow. VISIBLE or INVISIBLE
                    // content becomes GONE and shows the down arrow. Kind 26 does the same on the
                    // sale favorite banner binding.
                    itemContent.visibility = if (itemContent.visibility == View.GONE) {
                        itemIcon.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp)
                        View.VISIBLE
                    } else {
                        itemIcon.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
                        View.GONE
                    }
                }
            }
            26 -> {
                with(target as ItemSaleFavoriteBannerBinding) {
                    itemContent.visibility = if (itemContent.visibility == View.GONE) {
                        itemIcon.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp)
                        View.VISIBLE
                    } else {
                        itemIcon.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
                        View.GONE
                    }
                }
            }
            27 -> {
                with(target as MPRatingItem) {
                    // The merchant's name opens the search of its products; with a null merchantId
                    // nothing opens.
                    product.merchantId?.let {
                        // The merchant id goes into the query unchanged. The clicked view's
                        // context serves as the origin and as the failure callback's context.
                        Vortex.get("srp-app://catalog/products/search?merchant_id=$it")
                            .from(view.context)
                            .done(VxTransactionHandler)
                            .fail(FailCallback(view.context))
                    }
                }
            }
        }
    }
}
