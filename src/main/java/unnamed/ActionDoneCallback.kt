/*
 * Closes or updates a screen once a promise step succeeds, with the action chosen by the type of
 * screen object that built the callback. Each public constructor pairs one target type with one
 * kind code. onDone switches on that code, casts the target back to that type and, in most
 * branches, casts the result to VXTransaction or CartState. A result of another type makes that
 * cast throw ClassCastException.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.zalvirex.showroom.activity.BaseActivity
import com.zalvirex.showroom.activity.CartAdvantagesActivity
import com.zalvirex.showroom.activity.ProductsFragment
import com.zalvirex.showroom.adapters.CartAdapter
import com.zalvirex.showroom.fragments.ConsentsDialogFragment
import com.zalvirex.showroom.fragments.MPCartFragment
import com.zalvirex.showroom.fragments.PushAdvantageFragment
import com.zalvirex.showroom.tracking.SDKTracker
import com.cybevel.vortex.exposed.VXTransaction
import org.jdeferred.DoneCallback

/**
 * The private constructor keeps kind and target in step: only the typed constructors can set them.
 * Kotlin picks among them by the argument's static type at compile time, so the kind depends on
 * how the caller declared the target.
 */
class ActionDoneCallback<T> private constructor(val kind: Int, val target: Any) : DoneCallback<T> {
    constructor(target: ProductsFragment) : this(2, target)
    constructor(target: BaseActivity) : this(0, target)
    constructor(target: CartAdvantagesActivity) : this(1, target)
    constructor(target: AppCompatActivity) : this(4, target)
    constructor(target: ConsentsDialogFragment) : this(5, target)
    constructor(target: CartAdapter.ButtonViewHolder) : this(3, target)
    constructor(target: MPCartFragment) : this(6, target)
    constructor(target: PushAdvantageFragment) : this(7, target)

    /**
     * The branch is chosen by kind alone, so the target's cast below always matches the
     * constructor that was used.
     */
    override fun onDone(result: T) {
        when (kind) {
            0 -> {
                val vxTransaction = result as VXTransaction
                (target as BaseActivity).apply {
                    // The transaction has completed, so the consents state stops holding it as
                    // pending.
                    consentsViewModel.currentState().pendingTransaction = null
                }
            }
            1 -> {
                val cartState = result as CartState
                (target as CartAdvantagesActivity).run {
                    // The cart is stored before tracking because the action label below reads it
                    // back: hasMultipleVps true gives "Panier 1 Mix", while false or a null cart
                    // gives "Panier 1".
                    AppStateHolder.setCart(cartState)

                    // finish only asks Android to close the activity; the tracking call below
                    // still runs.
                    finish()

                    SDKTracker.analyticsEventTracker(
                        category = "Mecapromo",
                        action = if (AppStateHolder.getCart()?.hasMultipleVps == true) "Panier 1 Mix" else "Panier 1",
                        label = "Ajout avantage",
                    )
                }
            }
            2 -> {
                // If findBaseActivity returns null, nothing is closed.
                val vxTransaction = result as VXTransaction
                (target as ProductsFragment).findBaseActivity()?.supportFinishAfterTransition()
            }
            3 -> {
                (target as CartAdapter.ButtonViewHolder).apply {
                    // This is the only branch that never casts the result, so a result of any type
                    // works here.
                    promoCode.text.clear()
                }
            }
            4 -> {
                val vxTransaction = result as VXTransaction
                (target as AppCompatActivity).finish()
            }
            5 -> {
                val vxTransaction = result as VXTransaction
                (target as ConsentsDialogFragment).apply {
                    dismiss()
                }
            }
            6 -> {
                val vxTransaction = result as VXTransaction
                (target as MPCartFragment).apply {
                    // activity is null once the fragment is detached, and then nothing is closed.
                    activity?.let { activity ->
                        activity.finish()
                    }
                }
            }
            else -> {
                // Only the PushAdvantageFragment constructor sets kind 7, and no constructor sets
                // a code above 7, so this branch runs only for that target.
                val vxTransaction = result as VXTransaction
                (target as PushAdvantageFragment).run {
                    removeSelf()
                }
            }
        }
    }
}
