/*
 * Acts as one jdeferred done callback for four cases, chosen by constructor: each stores a branch
 * number and two values that onDone casts back. The cases open a route for a result, open the
 * delivery route with extras, apply a cart update against a caller's promise, and settle a
 * Deferred from a raw Response.
 */
package unnamed

import android.os.Bundle
import com.zalvirex.showroom.R
import com.zalvirex.showroom.activity.BaseActivity
import com.zalvirex.showroom.activity.CartActivity
import com.zalvirex.showroom.tracking.SDKTracker
import com.cybevel.core.api.models.Request
import com.cybevel.core.common.models.ApplicationError
import com.cybevel.core.exposed.models.Response
import com.cybevel.vortex.exposed.Vortex
import org.jdeferred.Deferred
import org.jdeferred.DoneCallback

class ResultCallback private constructor(
    private val branch: Int,
    private val first: Any,
    private val second: Any,
) : DoneCallback<Any?> {

    override fun onDone(result: Any?) {
        when (branch) {
            0 -> {
                val act = first as BaseActivity
                val route = second as String
                // The resolved value is ignored; only the route and request code 14 are used.
                act.navigateToRouteForResult(route, 14)
            }

            1 -> {
                val act = first as CartActivity
                val data = second as Bundle
                // Result code 11 and the stored bundle go into the delivery transaction, which
                // gets the shared done handler and a FailCallback for this activity.
                val vxTransaction = Vortex.get(act.getString(R.string.ROUTE_SRP_APP_DELIVERY))
                    .addResultCode(11)
                    .setExtras(extras = data)
                    .from(act)

                vxTransaction
                    .done(VxTransactionHandler)
                    .fail(FailCallback(act))
            }

            2 -> {
                val act = first as CartActivity
                val promise = second as Deferred<Any?, Any?, Any?>
                val result = result as CartState
                AppStateHolder.setCart(result)
                val updates = result.updates
                // With updates null or empty, only the cart is stored.
                if (updates != null && updates.isNotEmpty()) {
                    val update = updates[0]
                    // Only the first update is read; a non-null status code other than 1 rejects
                    // with its message and tracks the error without refreshing.
                    if (update != null && update.status != null && update.status!!.code != null && update.status!!.code != 1) {
                        promise.reject(update.status!!.message)
                        SDKTracker.analyticsEventTracker(
                            "code promo",
                            "erreur",
                            "code"
                        )
                        return
                    }
                    // A nonzero id opens the chooser for the promotion with that id, stored under
                    // the voucher key, and returns without resolving; if no promotion matches,
                    // nothing opens.
                    val promotionId = update.update!!.id ?: 0L
                    if (promotionId != 0L) {
                        // Open the voucher chooser for the promotion matching the updated id
                        var advantage: AdvantageViewModel? = null
                        for (p in result.promotions) {
                            if (p.id != null && p.id == promotionId) {
                                advantage = p
                                break
                            }
                        }
                        if (advantage != null) {
                            TransientStore.put("com.zalvirex.showroom.EXTRA_VOUCHER_VIEW_MODEL", advantage)
                            Vortex.get(act.getString(R.string.ROUTE_SRP_APP_CART_ADVANTAGES_VP_CHOOSER))
                                .from(act)
                                .done(VxTransactionHandler)
                                .fail(FailCallback(act))
                        }
                        return
                    }
                    // A zero id resolves with an empty string, refreshes, and tracks the entry
                    // labelled by whether the stored cart has more than one vp.
                    promise.resolve("")
                    act.refreshCart()
                    SDKTracker.analyticsEventTracker(
                        "Mecapromo",
                        if (AppStateHolder.getCart()?.hasMultipleVps == true) "Panier 1 Mix" else "Panier 1",
                        "Saisie code"
                    )
                }
            }

            else -> {
            var request = first as Request
            var deferred = second as Deferred<Any?, Any?, Any?>
            val response = result as Response<Any?>
            val status = response.status
            val data = response.data
            if (status != null && data != null) {
                request.setResponseStatus(status)
                // Progress is notified before resolve or reject because jdeferred accepts progress
                // only while the deferred is pending.
                deferred.notify(request)
                if (status.code != null && status.code == 1) {
                    deferred.resolve(data)
                } else {
                    deferred.reject(ApplicationError(status.code, status.message, status.displayMessage))
                }
            } else {
                // Missing status or data rejects with a plain ApplicationError and leaves the
                // request status unset.
                deferred.reject(ApplicationError("Response not well formatted"))
            }
            }
        }
    }

    constructor(activity: BaseActivity, route: String) : this(0, activity, route)

    constructor(activity: CartActivity, extras: Bundle) : this(1, activity, extras)

    constructor(activity: CartActivity, promise: Deferred<Any?, Any?, Any?>) : this(2, activity, promise)

    constructor(request: com.cybevel.core.api.models.Request, promise: Deferred<Any?, Any?, Any?>) : this(3, request, promise)
}
