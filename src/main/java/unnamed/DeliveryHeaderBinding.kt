package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import com.zalvirex.showroom.R

/** View binding of item_delivery_header: a delivery group's card, state badge, subtitle and chevron. */
class DeliveryHeaderBinding private constructor(
    private val rootView: View,
    val itemMpDeliveryMerchantCv: MaterialCardView,
    val mpDeliveryState: TextView,
    val subtitleText: TextView,
    val deliverySelection: ImageView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = DeliveryHeaderBinding(
            view,
            view.requireViewById(R.id.itemMpDeliveryMerchantCv),
            view.requireViewById(R.id.mpDeliveryState),
            view.requireViewById(R.id.subtitleText),
            view.requireViewById(R.id.deliverySelection)
        )
    }
}
