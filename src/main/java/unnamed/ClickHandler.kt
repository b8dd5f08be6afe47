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
    constructor(target: TextView)
        : this(9, target)
    constructor(target: ButtonItem)
        : this(16, target)
    constructor(target: AnimationBinding)
        : this(20, target)
    constructor(target: com.google.android.exoplayer2.ui.e.b)
        : this(0, target)
    constructor(target: com.google.android.exoplayer2.ui.e.g)
        : this(1, target)
    constructor(target: com.google.android.exoplayer2.ui.e.j)
        : this(2, target)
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
    constructor(target: ActionItem)
        : this(11, target)
    constructor(target: TileItem)
        : this(17, target)
    constructor(target: CloseItem)
        : this(25, target)
    constructor(target: SelectableItem)
        : this(13, target)
    constructor(target: RouteItem)
        : this(21, target)
    constructor(target: ChoiceItem)
        : this(18, target)
    constructor(target: ProductBannerBinding)
        : this(24, target)
    constructor(target: SaleBannerBinding)
        : this(26, target)
    constructor(target: ProductCardItem)
        : this(27, target)
    constructor(target: WarrantyBinding)
        : this(8, target)
    constructor(target: LinkItem)
        : this(14, target)
    constructor(target: CardItem)
        : this(19, target)
    constructor(target: HeaderItem)
        : this(28, target)
    constructor(target: EntryItem)
        : this(15, target)
    constructor(target: FooterItem)
        : this(29, target)
    constructor(target: ActionLinkItem)
        : this(22, target)
    constructor(target: ListEntryItem)
        : this(23, target)


    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                with(target as com.google.android.exoplayer2.ui.e.b) {
                    val trackSelector = `this$0$`.d1
                    if (trackSelector != null) {
                        val parametersEditor = trackSelector.currentParameters().edit()
                        for (index in 0 until a.size) {
                            parametersEditor.clearOverrides(a[index])
                        }
                        `this$0$`.d1!!.applyParameters(parametersEditor)
                    }
                    val controlView = `this$0$`
                    controlView.Y0.b[1] = controlView.resources.getString(com.google.android.exoplayer2.ui.R.string.exo_track_selection_auto)
                    `this$0$`.a1.dismiss()
                }
            }
            1 -> {
                with(target as com.google.android.exoplayer2.ui.e.g) {
                    val controlView = `this$0`
                    when (adapterPosition) {
                        0 -> controlView.f(controlView.Z0)
                        1 -> controlView.f(controlView.f1)
                        else -> controlView.a1.dismiss()
                    }
                }
            }
            2 -> {
                with(target as com.google.android.exoplayer2.ui.e.j) {
                    val trackSelector = `this$0$`.d1
                    if (trackSelector != null) {
                        val parametersEditor = trackSelector.currentParameters().edit()
                        for (index in 0 until a.size) {
                            val rendererIndex = a[index]
                            parametersEditor.clearOverrides(rendererIndex)
                            parametersEditor.setRendererDisabled(rendererIndex, true)
                        }
                        `this$0$`.d1!!.applyParameters(parametersEditor)
                        `this$0$`.a1.dismiss()
                    }
                }
            }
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
                    val vps: List<CartVP>? = voucherViewModel.cartVps
                    if (vps != null && vps.isNotEmpty()) {
                        ExtraStore.put("com.zalvirex.showroom.EXTRA_VOUCHER_VIEW_MODEL", voucherViewModel)
                        Vortex.get(getString(R.string.ROUTE_SRP_APP_CART_ADVANTAGES_VP_CHOOSER))
                            .from(this)
                            .done(VxTransactionHandler)
                            .fail(FailCallback(this))
                    } else {
                        selectVp(-1L)
                    }
                }
            }
            5 -> {
                with(target as ConsentsConfigurationActivity) {
                    viewModel.setConsent(consentId, !consentGiven)
                }
            }
            6 -> {
                with(target as SearchSuggestFragment) {
                    SDKTracker.analyticsEventTracker("Moteur de recherche", "Recherche", "Recherche Vocale|Etape 1")
                    try {
                        val i = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                        i.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                        startActivityForResult(i, 2)
                    } catch (crash: ActivityNotFoundException) {
                        pulsar.crash(crash)
                    }

                }
            }
            7 -> {
                with(target as SlideshowActivity) {
                    finish()
                }
            }
            8 -> {
                with(target as WarrantyBinding) {
                    detailSold?.let {
                        it.visibility = if (it.visibility != View.GONE) {
                            View.GONE
                        } else View.VISIBLE
                    }
                    view.visibility = View.GONE
                }
            }
            9 -> {
                with(target as TextView) {
                    findNavController().navigate(R.id.action_sponsorship_fragment_to_sponsorship_detail_fragment)
                }
            }
            10 -> {
                with(target as MaterialButton) {
                    findNavController().navigate(R.id.action_sponsorship_fragment_to_sponsorship_detail_fragment)
                }
            }
            11 -> {
                with(target as ActionItem) {
                    onAction()
                }
            }
            12 -> {
                with(target as CartProductAdapter.ViewHolder) {
                    favoriteClicked = true
                    favorite.isChecked = !favorite.isChecked
                }
            }
            13 -> {
                with(target as SelectableItem) {
                    onItemSelected(item)
                }
            }
            14 -> {
                with(target as LinkItem) {
                    if (link != null) {
                        onLinkClick()
                    }
                }
            }
            15 -> {
                with(target as EntryItem) {
                    onEntryClick(entry)
                }
            }
            16 -> {
                with(target as ButtonItem) {
                    onButtonClick()
                }
            }
            17 -> {
                with(target as TileItem) {
                    onTileClick(tile)
                }
            }
            18 -> {
                with(target as ChoiceItem) {
                    onChoiceClick(choice, group, null)
                }
            }
            19 -> {
                with(target as CardItem) {
                    onCardClick(card)
                }
            }
            20 -> {
                with(target as AnimationBinding) {
                    animationView.playAnimation()
                }
            }
            21 -> {
                with(target as RouteItem) {
                    Vortex.get(model.route)
                        .from(view.context)
                        .done(VxTransactionHandler)
                        .fail(FailCallback(view.context))
                }
            }
            22 -> {
                with(target as ActionLinkItem) {
                    if (content.action != null) {
                        content.route?.let { onRouteClick(it) }
                    }
                }
            }
            23 -> {
                with(target as ListEntryItem) {
                    onEntryClick(entry)
                }
            }
            24 -> {
                with(target as ProductBannerBinding) {
                    itemContent.visibility = if (itemContent.visibility == View.GONE) {
                        itemIcon.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp)
                        View.VISIBLE
                    } else {
                        itemIcon.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
                        View.GONE
                    }
                }
            }
            25 -> {
                with(target as CloseItem) {
                    onClose()
                }
            }
            26 -> {
                with(target as SaleBannerBinding) {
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
                with(target as ProductCardItem) {
                    onProductClick(product)
                }
            }
            28 -> {
                with(target as HeaderItem) {
                    onHeaderClick()
                }
            }
            else -> {
                with(target as FooterItem) {
                    onFooterClick()
                }
            }
        }
    }
}
