/*
 * Builds the cart screen's view model from one MPCartData, turning nullable cart fields into
 * flags, formatted totals and wrapped shop, brand, product, advantage and promo models, in
 * property order at construction. Each cart product is marked selected when a favorite shares its
 * id, and shops are flattened first into brands and then into products. The vals are computed
 * once, so new cart data needs a new instance; selectedAdvantage is the one field marked bindable.
 */
package unnamed

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.zalvirex.showroom.extensions.formatNumber
import com.zalvirex.showroom.viewmodels.ProductViewModel
import com.cybevel.core.exposed.models.MPCartData

data class MPCartViewModel(
    val cartData: MPCartData,
    val favorites: List<ProductViewModel>,
) : BaseObservable() {

    var isLoading: Boolean = false

    @Bindable
    var selectedAdvantage: AdvantageViewModel2? = null

    val showTimer = cartData.cart?.showTimer ?: false
    val cartUrl = cartData.cartUrl
    /**
     * Null or empty shops give true, but a missing cart gives false.
     */
    val hasNoShops = cartData.cart?.let { it.shops.isNullOrEmpty() } ?: false
    val hasMultipleShops = (cartData.cart?.shops?.size ?: 0) > 1
    val fingerprintId = cartData.fingerprintId
    val mecaWaps = cartData.mecaWaps
    val oneyInfo = cartData.cart?.oney?.let { Oney -> OneyViewModel(Oney) }
    val shops = cartData.cart?.shops
        ?.map { shop ->
            MPShopViewModel(shop).apply {
                // flags the products that are also in the favorites
                brands.forEach { brand ->
                    brand.products.forEach { product ->
                        product.selected =
                            favorites.any { it.id == product.id }
                    }
                }
            }
        }
        .orEmpty()
    /**
     * Declared after shops because property initializers run in order; placed above it, this would
     * read shops before it is set.
     */
    val shopProducts = shops
        .flatMap<MPShopViewModel, MPBrandViewModel> {
            it.brands
        }
    val productItems = shopProducts
        .flatMap<MPBrandViewModel, MPCartProductViewModel> {
            it.products
        }
    val infinityInfo = cartData.cart?.infinity?.let { infinity -> InfinityViewModel(infinity) }
    val advantages =
        cartData.advantages?.map { AdvantageViewModel2(it) }.orEmpty()
    val promos = cartData.cart?.promos?.map { AdvantageViewModel2(it) }.orEmpty()

    init {
        // the popin fields are read but not kept
        cartData.cart?.popin?.let { popin ->
            popin.showPopin ?: false
            popin.popinBirthdate
            popin.popinTxt
            popin.popinLabel
            popin.popinBtn
        }
    }

    val totalDiscountText =
        cartData.cart?.totalDiscount?.run { "-" + formatNumber(this@run) }
    val totalText = cartData.cart?.total?.run { formatNumber(this) }
    val economyText = cartData.cart?.economy?.run { formatNumber(this) }
    val isEconomy = cartData.cart?.isEconomy == true
    /**
     * Null when there is no discount; true only for a value above zero.
     */
    val hasDiscount = cartData.cart?.totalDiscount?.run { toDouble() > 0.0 }
    val buttonEnabled = cartData.cart?.button?.enabled ?: true
    val buttonLabel = cartData.cart?.button?.label
    val buttonAction = cartData.cart?.button?.action
    val resultMessage = cartData.result?.status?.message
    val displayMessage = cartData.result?.status?.displayMessage
    /**
     * An error needs a message and a status code other than 1, so a missing code counts as no
     * error.
     */
    val hasError =
        resultMessage != null && (cartData.result?.status?.code?.let { it != 1 } ?: false)
    val resultId = cartData.result?.id?.toLong() ?: 0L

    /**
     * Gives null rather than an empty string when there are no promos, and skips promos without a
     * label.
     */
    fun joinPromoLabels() = promos
        .takeIf { it.isNotEmpty() }
        ?.mapNotNull { it.label }
        ?.joinToString()

    fun getTotal(): Double {
        return cartData.cart?.total ?: 0.0
    }
}
