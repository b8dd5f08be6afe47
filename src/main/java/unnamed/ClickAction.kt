/*
 * One View.OnClickListener covers nine different click actions. Each constructor stores its two
 * arguments in first and second and fixes a type code, and onClick casts both back to the types
 * that code implies. Most branches navigate with Vortex.get(route).from(...), using
 * VxTransactionHandler on success and a FailCallback built from a context on failure. The other
 * branches record an accepted disclaimer, open an advantage chooser sheet, toggle a web view, or
 * send ecommerce tracking and add to the cart. Constructor and branch must agree on the code,
 * because a mismatch surfaces only as a ClassCastException at click time.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.ecommerce.Product
import com.google.android.gms.analytics.ecommerce.ProductAction
import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.dismissFragmentSafely
import com.zalvirex.showroom.extensions.showFragmentSafely
import com.zalvirex.showroom.fragments.LandingFragment
import com.zalvirex.showroom.fragments.MPAdvantageChooserBottomSheet
import com.zalvirex.showroom.fragments.AdvantageSheetDismissHandler
import com.zalvirex.showroom.fragments.MPCartAdvantageFragment
import com.zalvirex.showroom.fragments.AdvantageSaleHandler
import com.zalvirex.showroom.fragments.NotificationsCenterFragment
import com.zalvirex.showroom.fragments.QuantityBottomSheet
import com.zalvirex.showroom.fragments.SaleDetailFragment
import com.zalvirex.showroom.fragments.WebviewInfinityFragment
import com.zalvirex.showroom.tracking.SDKTracker.analyticsEventTracker
import com.zalvirex.showroom.tracking.SDKTracker.analyticsTracker
import com.zalvirex.showroom.tracking.SDKTracker.getTracker
import com.zalvirex.showroom.viewmodels.ProductViewModel
import com.cybevel.core.exposed.models.Disclaimer
import com.cybevel.vortex.exposed.Vortex
import java.util.Objects

/** Click listener shared by several screens; [type] selects which action runs. */
class ClickAction : View.OnClickListener {
	override fun onClick(v: View) {
		when (type) {
			0    -> {
				val disclaimer = first as Disclaimer
				// The disclaimer's type is then added to DisclaimerStore.acceptedTypes, with 0
				// when it is null, before the callback receives true. The cast requires that list
				// to be an ArrayList.
				val onResult = second as (Boolean) -> Unit
				(DisclaimerStore.acceptedTypes as ArrayList<Long>).add(disclaimer.type ?: 0L)
				onResult.invoke(true)
			}

			1    -> {
				val fragment = first as LandingFragment
				val info = second as RemoteConfig
				// Opens the web-view route with the remote config's subscribeInfosLink appended as
				// the url query parameter.
				Vortex.get(
					fragment.getString(R.string.ROUTE_SRP_APP_WEBVIEW) + "?url=" + info.subscribeInfosLink
				).from(fragment).done(VxTransactionHandler).fail(
					FailCallback(fragment.context)
				)
			}

			2    -> {
				val fragment = first as MPCartAdvantageFragment
				val cartViewModel = second as MPCartViewModel
				val cart = fragment.cart
				// Nothing happens without a cart and a selected advantage. An advantage with no
				// sub-advantages is added directly, using the first shop's id, or null when there
				// are no shops. Otherwise any open chooser sheet is dismissed and a fresh one is
				// shown. The new sheet is kept in fragment.advantageSheet so the next click can
				// dismiss it.
				if (cart != null) {
					cart.selectedAdvantage?.let { advantage ->
						if (advantage.advantages.isEmpty()) {
							val model = fragment.viewModel
							val articleId = advantage.advantageId
							val shop = cartViewModel.shops.getOrNull(0)
							model.addAdvantage(articleId, shop?.id, advantage.quantity)
						} else {
							val sheet = fragment.advantageSheet
							if (sheet != null) sheet.dismissFragmentSafely(
								fragment.childFragmentManager
							)
							val bottomSheet = MPAdvantageChooserBottomSheet()
							bottomSheet.advantages = advantage.advantages
							bottomSheet.selectedCallback =
								AdvantageSaleHandler(fragment, advantage, bottomSheet)
							bottomSheet.dismissCallback =
								AdvantageSheetDismissHandler(fragment)
							fragment.advantageSheet = bottomSheet
							bottomSheet.showFragmentSafely(
								fragment.childFragmentManager,
								"MPAdvantageChooserBottomSheet"
							)
						}
					}
				}
			}

			3    -> {
				val dialog = first as MPDeliveryAlertDialog
				val context = second as Context
				// Navigation happens only when the alert, button and action are all non-null, but
				// the dialog is dismissed in every case.
				dialog.alert?.button?.action?.let { action ->
					Vortex.get(action).from(
						context
					).done(VxTransactionHandler).fail(
						FailCallback(context)
					)
				}
				dialog.dismiss()
			}

			4    -> {
				val fragment = first as NotificationsCenterFragment
				val route = second as String
				val context = fragment.context
				// The click does nothing while the fragment has no context.
				if (context != null) Vortex.get(
					route
				).from(fragment).done(
					VxTransactionHandler
				).fail(
					FailCallback(context)
				)
			}

			5    -> {
				val viewModel = first as ProductViewModel
				val sheet = second as QuantityBottomSheet
				// viewModel is only null-checked here and takes no other part in this branch.
				Objects.requireNonNull(viewModel)
				Vortex.get(null).from(sheet).done(VxTransactionHandler).fail(
					FailCallback(sheet.context)
				)
			}

			6    -> {
				val fragment = first as SaleDetailFragment
				val activity = second as FragmentActivity
				// Opens the cart route from the fragment; failures are reported against the
				// activity given at construction.
				Vortex.get(fragment.getString(R.string.ROUTE_SRP_APP_CART)).from(
					fragment
				).done(VxTransactionHandler).fail(
					FailCallback(activity)
				)
			}

			7    -> {
				val holder = first as BindingHolder
				val buttonBinding = second as ViewBinding
				// Toggles the web view between visible and gone, then hides the button
				val webView = holder.webView
				// INVISIBLE also counts as shown and becomes GONE.
				if (webView != null) webView.visibility = if (webView.visibility != View.GONE) View.GONE else View.VISIBLE
				buttonBinding.root.visibility = View.GONE
			}

			else -> {
				// Type 8, set by the InfinityData constructor, lands here. It logs, sends an
				// analytics event and a screen hit carrying an add-to-cart product action, then
				// adds the product with its size and quantity to the fragment's cart view model.
				val infinityViewModel = first as InfinityData
				val fragment = second as WebviewInfinityFragment
				AppLogger.getInstance().log("webviewInfinity - onClick")
				analyticsEventTracker(
					"Fiche Produit",
					"Ajout Panier",
					"Infinity|" + infinityViewModel.productId
				)
				analyticsTracker(fragment.getString(R.string.ga_vente_privee_ajout_panier))
				val product = Product().setId(infinityViewModel.productId.toString()).setName("Infinity")
					.setQuantity(infinityViewModel.quantity).setBrand(infinityViewModel.saleId.toString()).setPrice(20.0)
				val productAction = ProductAction(ProductAction.ACTION_ADD)
				val screenBuilder = HitBuilders.ScreenViewBuilder().addProduct(product)
					.setProductAction(productAction)
				// The screen hit is named and sent only when getTracker returns a tracker; the add
				// to cart below runs either way.
				val gaTracker = getTracker()
				gaTracker?.setScreenName(fragment.getString(R.string.ga_vente_privee_ajout_panier))
				gaTracker?.send(screenBuilder.build())
				fragment.cartViewModel.addProduct(
					infinityViewModel.productId.toString(),
					infinityViewModel.sizedId.toString(),
					infinityViewModel.quantity
				)
			}
		}
	}

	/**
	 * Both are held as Any, and onClick casts them back according to type.
	 */
	val first: Any
	val second: Any
	/**
	 * Ranges from 0 through 8, one value per constructor; 8 has no explicit case and falls to
	 * else.
	 */
	val type: Int

	constructor(fragment: SaleDetailFragment, activity: FragmentActivity) {
		first = fragment
		second = activity
		type = 6
	}

	constructor(fragment: LandingFragment, info: RemoteConfig) {
		first = fragment
		second = info
		type = 1
	}

	constructor(disclaimer: Disclaimer, onResult: (Boolean) -> Unit) {
		first = disclaimer
		second = onResult
		type = 0
	}

	constructor(holder: BindingHolder, buttonBinding: ViewBinding) {
		first = holder
		second = buttonBinding
		type = 7
	}

	constructor(fragment: NotificationsCenterFragment, route: String) {
		first = fragment
		second = route
		type = 4
	}

	constructor(fragment: MPCartAdvantageFragment, cartViewModel: MPCartViewModel) {
		first = fragment
		second = cartViewModel
		type = 2
	}

	constructor(viewModel: ProductViewModel, sheet: QuantityBottomSheet) {
		first = viewModel
		second = sheet
		type = 5
	}

	internal constructor(dialog: MPDeliveryAlertDialog, context: Context) {
		first = dialog
		second = context
		type = 3
	}

	constructor(infinityViewModel: InfinityData, fragment: WebviewInfinityFragment) {
		first = infinityViewModel
		second = fragment
		type = 8
	}
}
