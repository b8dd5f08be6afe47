/*
 * List item that inflates the verification-number banner layout and binds it by wrapping itself in
 * DeliveryVerifNumBannerBind.
 */
package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.DeliveryVerifNumBannerBind

class DeliveryVerifNumBannerItem(val item: DeliveryHelpMode) : ViewBindingItem<ViewBinding>() {
    override fun createBinding(view: View): ItemDeliveryVerifNumBannerBinding {
        return ItemDeliveryVerifNumBannerBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.item_delivery_verif_num_banner

    /**
     * The type parameter is plain ViewBinding, so this cast relies on createBinding returning the
     * banner binding.
     */
    override fun bind(viewBinding: ViewBinding, position: Int) = (viewBinding as ItemDeliveryVerifNumBannerBinding).bind(DeliveryVerifNumBannerBind(this))
}
