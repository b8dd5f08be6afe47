/*
 * One dialog click listener serves two owners. Each public constructor records a kind constant,
 * and onClick branches on that kind and casts the owner back. The casts hold because each
 * constructor pairs its kind with the matching owner type.
 */
package unnamed

import android.content.DialogInterface
import androidx.navigation.fragment.findNavController
import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.dismissIfAlive
import com.zalvirex.showroom.fragments.AddressDetailFragment
import com.zalvirex.showroom.fragments.CartExpirationDialogFragment
import com.cybevel.vortex.exposed.Vortex

/**
 * The private constructor keeps kind and owner type from being mismatched by outside callers.
 */
internal class DialogClickListener private constructor(private val kind: Int, private val owner: Any) : DialogInterface.OnClickListener {
    constructor(owner: CartExpirationDialogFragment) : this(Kind_CartExpirationDialogFragment, owner)
    constructor(owner: AddressDetailFragment) : this(Kind_AddressDetailFragment, owner)

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            Kind_AddressDetailFragment -> {
                // For the address detail screen, a click calls dismissIfAlive on the dialog and
                // then pops the navigation back stack.
                val holder = owner as AddressDetailFragment

                dialog.dismissIfAlive()
                holder.findNavController().popBackStack()
            }
            else -> {
                // Any kind other than 0 lands here; in practice this is 1, from the cart
                // expiration constructor.
                val holder = owner as CartExpirationDialogFragment

                dialog.dismissIfAlive()
                // A detached fragment has no context, so the click only dismisses and skips
                // navigation.
                val ctx = holder.context ?: return
                // Opens the cart route. Completion goes to VxTransactionHandler, and failure goes
                // to a FailCallback built on the same context.
                Vortex.get(ctx.getString(R.string.ROUTE_SRP_APP_CART)).from(ctx)
                    .done(VxTransactionHandler)
                    .fail(FailCallback(ctx))
            }
        }
    }

    private companion object {
        const val Kind_CartExpirationDialogFragment = 1
        const val Kind_AddressDetailFragment = 0
    }
}
