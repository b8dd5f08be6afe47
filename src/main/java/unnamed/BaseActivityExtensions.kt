package unnamed

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.zalvirex.showroom.R
import com.zalvirex.showroom.activity.BaseActivity
import com.zalvirex.showroom.androidviewmodels.ConsentsAndroidViewModel
import com.cybevel.core.exposed.models.Media
import com.cybevel.vortex.exposed.Vortex

/*
 * What every screen shares that rests on the consents view model, the user and the router's
 * handler, as extensions of BaseActivity.
 */

/** The user's consents, the same instance as the screen's own `by viewModels()`. */
val BaseActivity.consentsViewModel: ConsentsAndroidViewModel
    get() = ViewModelProvider(this)[ConsentsAndroidViewModel::class.java]

/** The link this screen was opened with (the intent's data) goes through the router, once. */
fun BaseActivity.handleDeepLink() {
    val link = intent?.data ?: return
    intent.data = null
    Vortex.get(link.toString()).from(this)
        .done(VxTransactionHandler)
        .fail(FailCallback(this))
}

/** An add to cart, logged to Facebook only with the user's custom-ads consent. */
fun BaseActivity.logAddToCart(saleId: Long, contentId: String, contentType: String, price: Double) {
    val bundle = bundleOf(
        AppEventsConstants.EVENT_PARAM_CONTENT_ID to contentId,
        AppEventsConstants.EVENT_PARAM_CONTENT_TYPE to contentType,
        AppEventsConstants.EVENT_PARAM_CURRENCY to getString(R.string.currency_code),
        "sale" to saleId.toString()
    )
    logSpentCredits(AppEventsLogger.newLogger(this), AppStateHolder.currentConnectViewModel(),
        AppEventsConstants.EVENT_NAME_ADDED_TO_CART, price, bundle)
}

/** A product added from a list or from its own page; its medias are not sent. */
fun BaseActivity.logAddToCart(saleId: Long?, productId: String?, price: Double, medias: List<Media>, fromList: Boolean) =
    logAddToCart(saleId ?: 0, productId.orEmpty(), if (fromList) "product_list" else "product", price)
