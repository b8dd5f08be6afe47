/*
 * Dialog click listener that logs the product id, removes the product's whole cart quantity
 * through the fragment, then dismisses the dialog.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import com.zalvirex.showroom.extensions.dismissIfAlive
import com.zalvirex.showroom.fragments.MPCartFragment

class CartDeleteClickListener(private val context: Context, private val viewModel: MPCartProductViewModel, private val fragment: MPCartFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        context.getPulsar().log("MPCartFragment - deleteProduct ${viewModel.id}")
        // The quantity is negated to give the change: a line with 3 units passes -3, which brings
        // it to zero.
        fragment.changeQuantity(viewModel, viewModel.quantity * -1)
        dialog.dismissIfAlive()
    }
}
