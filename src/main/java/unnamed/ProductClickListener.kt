/*
 * On click, passes its product view model to the callback; every mode value leads to the same
 * call.
 */
package unnamed

import android.view.View
import com.zalvirex.showroom.viewmodels.ProductViewModel

class ProductClickListener(
    private val callback: (ProductViewModel) -> Unit,
    private val productViewModel: ProductViewModel,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) = when (mode) {
        0 -> callback(productViewModel)
        else -> callback(productViewModel)
    }
}
