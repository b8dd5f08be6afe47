package unnamed

import android.content.Context
import com.cybevel.core.api.models.CartProduct
import com.cybevel.pulsar.exposed.models.PulsarProduct

/**
 * A marketplace cart product as the tracking bus reports it: id, name, quantity and price in the
 * current language's currency, its size as the variant and, in a list, its position.
 */
fun MPCartProductViewModel.pulsarProduct(context: Context, position: Int? = null) = PulsarProduct(
    id,
    name,
    null,
    null,
    quantity,
    price,
    ConfigProvider.currentLanguage(context).numberFormat.currency?.currencyCode,
    position,
    sizedId,
    sizedName
)

/**
 * A classic cart product as the checkout reports it: id, name, [quantity] and price in the
 * current language's currency, the chosen option as the variant, and its position [index].
 */
fun checkoutItemOf(product: CartProduct, context: Context, option: String?, optionId: Long?, quantity: Int?, index: Int) = PulsarProduct(
    product.id?.toString(),
    product.name,
    null,
    null,
    quantity,
    product.price,
    ConfigProvider.currentLanguage(context).numberFormat.currency?.currencyCode,
    index,
    optionId?.toString(),
    option
)
