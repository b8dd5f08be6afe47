package unnamed

import android.content.Context
import com.zalvirex.showroom.viewmodels.ProductViewModel
import com.cybevel.pulsar.exposed.models.PulsarProduct

/**
 * The product as the tracking bus reports it: its id, name, sale, price in the current language's
 * currency and, in a list, its position. A reduced price label replaces the variant name.
 */
fun ProductViewModel.toPulsarProduct(
    context: Context,
    reduced: String? = null,
    normalPrice: String? = null,
    position: Int? = null
) = PulsarProduct(
    id,
    name,
    saleId?.toString(),
    saleName,
    quantity,
    price,
    ConfigProvider.currentLanguage(context).numberFormat.currency?.currencyCode,
    position,
    normalPrice,
    reduced
)
