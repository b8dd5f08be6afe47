package unnamed

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.zalvirex.showroom.BR
import com.cybevel.core.exposed.models.MPOffer
import com.cybevel.core.exposed.models.Size

/**
 * One size (classic product) or one offer (marketplace product) in the size pickers. Ids are kept
 * as text, since an offer id is not a number.
 */
class ProductSizeViewModel private constructor(
    val id: String?,
    val productId: String?,
    val label: String?,
    val available: Int,
    val shopName: String?,
    val price: String?
) : BaseObservable() {

    constructor(size: Size) : this(size.id?.toString(), size.productId?.toString(), size.label, size.available ?: 0, null, null)

    constructor(offer: MPOffer) : this(offer.offerId, offer.productSku, offer.label, offer.available ?: 0, offer.shopName,
        offer.price?.let { ConfigProvider.formatNumber(null, it) })

    @get:Bindable
    var selected: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.selected)
        }
}
