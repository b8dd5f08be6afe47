/*
 * Wraps a catalog product for display and cart actions, built either from a full Product or from a
 * ProductSearch hit plus an optional Sale. Each constructor copies the source fields, fills
 * missing numbers, flags and lists with 0, false or empty, and precomputes display values such as
 * stock state, price text and reduction text. Only selected, variant and product can change after
 * construction. The Context-taking getters turn the stored values into localized strings, and
 * addToCart reports the addition to Pulsar and to Google Analytics ecommerce using the stored
 * product.
 */
package com.zalvirex.showroom.viewmodels

import android.content.Context
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.ecommerce.ProductAction
import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.formatNumber
import com.zalvirex.showroom.tracking.SDKTracker
import com.cybevel.core.exposed.models.Button
import com.cybevel.core.exposed.models.Ecopart
import com.cybevel.core.exposed.models.Media
import com.cybevel.core.exposed.models.Model
import com.cybevel.core.exposed.models.Oney
import com.cybevel.core.exposed.models.Product
import com.cybevel.core.exposed.models.ProductSearch
import com.cybevel.core.exposed.models.Sale
import com.cybevel.core.exposed.models.Section
import java.util.Locale
import kotlin.math.roundToInt
import unnamed.toPulsarProduct
import unnamed.BindingHelper
import unnamed.WarrantyViewModel
import unnamed.getPulsar
import unnamed.toSizes

class ProductViewModel {
    val id: String?
    val name: String?
    val action: String?
    val saleId: Long?
    val saleName: String?
    val hasSaleName: Boolean
    val quantity: Int
    val price: Double
    val labelPrice: String?
    val originalPrice: Double
    val priceInfo: String?
    val tagInfoStock: String?
    val multiprice: Boolean
    val maskPrice: Boolean
    val reduction: Int
    val labelReduction: String?
    val addLabel: String?
    val medias: List<Media>
    val mediasHigh: List<Media>
    val pictosInfo: List<Media>
    val model: Model?
    val canAddCart: Boolean
    val canAddFavorite: Boolean
    val sectionViewModels: List<ProductSectionViewModel>
    val moreInfo: List<Section>
    val keyPoints: List<String>
    val buttons: List<Button>
    val warrantyViewModel: WarrantyViewModel?
    val catId: Long?
    val sku: String?
    val ecoPart: Ecopart?
    val oney: Oney?
    val analytics: Map<String, String>
    val merchantName: String?
    val merchantShop: String?
    val merchantRating: Float?
    val merchantId: Int?
    val isMarketPlace: Boolean

    /**
     * Neither constructor sets these, so they keep their defaults until a caller assigns them.
     */
    var selected = false
    var variant: String? = null

    /**
     * These flags are computed once in the constructors from the values above and do not follow
     * later changes to product.
     */
    val inStock: Boolean
    val hasEcoPartPrice: Boolean
    val hasOneyMedia: Boolean
    val priceText: String?
    val hasPriceText: Boolean
    val reductionText: String?
    val hasReductionText: Boolean
    val hasWarranty: Boolean

    /**
     * Holds the source Product, or for a search hit a Product assembled from the hit, so that
     * addToCart always has one to pass to tracking.
     */
    var product: Product

    /**
     * saleId and saleName come from the product first and from sale only when the product lacks
     * them, so sale may be null when the product carries its own.
     */
    constructor(product: Product, sale: Sale? = null) {
        id = product.id
        name = product.name
        action = product.action
        saleId = product.saleId ?: sale?.id
        saleName = product.saleName ?: sale?.name
        hasSaleName = false
        quantity = product.quantity ?: 0
        price = product.price ?: 0.0
        labelPrice = product.labelPrice
        originalPrice = product.originalPrice ?: 0.0
        priceInfo = product.priceInfo
        tagInfoStock = product.tagInfoStock
        multiprice = product.multiprice == true
        maskPrice = product.maskPrice == true
        reduction = product.reduction ?: 0
        labelReduction = product.labelReduction
        addLabel = product.addLabel
        // medias and mediasHigh each fall back to the other list, so if only mediashigh is set,
        // both fields hold that same list.
        medias = product.medias ?: product.mediashigh ?: emptyList()
        mediasHigh = product.mediashigh ?: product.medias ?: emptyList()
        pictosInfo = product.pictosInfo ?: emptyList()
        model = product.model
        product.template
        canAddCart = true
        canAddFavorite = true
        sectionViewModels = product.sections?.map {
            ProductSectionViewModel(it)
        } ?: emptyList()
        moreInfo = product.moreInfo ?: emptyList()
        keyPoints = product.keyPoints ?: emptyList()
        buttons = product.buttons ?: emptyList()
        warrantyViewModel = product.warranty?.let {
            WarrantyViewModel(it)
        }
        catId = product.catid
        sku = product.sku
        product.shipping
        ecoPart = product.ecoPart
        oney = product.oney
        analytics = product.analytics ?: emptyMap()
        product.previous
        product.next
        merchantName = product.merchantName
        merchantShop = product.merchantShop
        // A rating of 0 or less becomes null.
        merchantRating = product.merchantRating?.takeIf { it > 0f }
        merchantId = product.merchantId
        isMarketPlace = false
        // quantity has already defaulted to 0, so a product without a quantity counts as out of
        // stock.
        inStock = quantity > 0
        hasEcoPartPrice = ecoPart?.ecoPartPriceDea != null || ecoPart?.ecoPartPriceDeee != null
        hasOneyMedia = oney?.media?.url != null
        // Falls back to the formatted price when no label price is given
        priceText =
            labelPrice?.takeIf { it.isNotBlank() } ?: if (price > 0f)
                // A blank label such as "  " with price 12.5 gives formatNumber(12.5), and price 0
                // with no label gives null.
                formatNumber(price) else null
        // maskPrice hides the price text even when one was computed.
        hasPriceText = !maskPrice && priceText != null
        // The original price is formatted with an asterisk appended, so 59.9 gives
        // formatNumber(59.9) followed by "*", and 0 gives null.
        reductionText =
            if (originalPrice > 0.0) "${formatNumber(originalPrice)}*" else null
        hasReductionText = !maskPrice && reductionText != null
        hasWarranty = warrantyViewModel != null
        this.product = product
    }

    /**
     * Fields the search model lacks are set to null or empty. Cart and favorite permissions come
     * from the hit's own flags instead of defaulting to true.
     */
    constructor(product: ProductSearch, sale: Sale?) {
        id = product.id
        name = product.label
        action = product.action
        saleId = product.saleId?.toLong() ?: sale?.id
        saleName = product.saleName ?: sale?.name
        hasSaleName = product.isSaleName == true
        quantity = product.quantity ?: 0
        price = product.price ?: 0.0
        // When price is present this is its formatted text, so priceText below takes this value.
        // The formatNumber fallback is reached only when price is null, and then price is 0 and
        // priceText stays null.
        val productPriceText = product.price?.let {
            formatNumber(it)
        }
        labelPrice = productPriceText
        originalPrice = product.publicPrice ?: 0.0
        priceInfo = null
        tagInfoStock = null
        multiprice = product.multiprice == true
        maskPrice = product.maskPrice == true
        // The discount percentage is rounded to an Int, so 29.6 becomes 30.
        reduction = product.discount?.roundToInt() ?: 0
        labelReduction = null
        addLabel = product.addLabel
        medias = product.images ?: emptyList()
        mediasHigh = product.images ?: emptyList()
        pictosInfo = product.pictos ?: emptyList()
        // The model carries only the sizes converted by toSizes.
        model = Model(sizes = product.sizes.toSizes())
        product.template
        canAddCart = product.addCart == true
        canAddFavorite = product.addFavorite == true
        sectionViewModels = emptyList()
        moreInfo = emptyList()
        keyPoints = emptyList()
        buttons = emptyList()
        warrantyViewModel = null
        catId = null
        sku = null
        ecoPart = null
        oney = null
        analytics = emptyMap()
        merchantName = null
        merchantShop = null
        merchantRating = null
        merchantId = null
        isMarketPlace = product.isMarketPlace == true
        inStock = quantity > 0
        hasEcoPartPrice = false
        hasOneyMedia = false
        priceText =
            productPriceText?.takeIf { it.isNotBlank() } ?: if (price > 0f)
                formatNumber(price) else null
        hasPriceText = !maskPrice && priceText != null
        reductionText =
            if (originalPrice > 0.0) "${formatNumber(originalPrice)}*" else null
        hasReductionText = !maskPrice && reductionText != null
        hasWarranty = false

        // Search results are converted to a full product for tracking
        this.product = Product(
            product.id,
            product.label,
            product.action,
            product.quantity,
            price = product.price,
            originalPrice = product.publicPrice,
            reduction = product.discount?.roundToInt(),
            saleId = product.saleId?.toLong(),
            saleName = product.saleName,
            medias = product.images,
            model = Model(sizes = product.sizes.toSizes()),
            addLabel = product.addLabel,
            labelPrice = product.price?.let { formatNumber(it) },
            multiprice = product.multiprice == true,
            maskPrice = product.maskPrice ?: false,
            template = product.template,
            pictosInfo = product.pictos
        )
    }

    /**
     * Returns an empty string for an unknown key. A search-built instance has an empty analytics
     * map, so it always returns one.
     */
    fun getAnalyticValue(analyticsName: String) = analytics[analyticsName] ?: ""

    /**
     * Only quantities 1 to 19 yield a plural string, such as for 3 items. Quantity 0 or 20 and
     * above gives null.
     */
    fun getAvailabilityText(context: Context): String? =
        if (quantity in 1..19)
            context.resources.getQuantityString(R.plurals.product_availability, quantity, quantity)
        else null

    /**
     * A non-null labelReduction is used as is. Otherwise a reduction of 30 is inserted into the
     * format_discount string, and a reduction of 0 gives null.
     */
    fun getDiscountText(context: Context): String? = labelReduction ?: if (reduction > 0)
        String.format(
            Locale.getDefault(),
            context.getString(R.string.format_discount),
            reduction
        ) else null

    /**
     * When in stock, a non-empty addLabel wins over the short or long default label. When out of
     * stock, the out-of-stock string is returned regardless of shortLabel.
     */
    fun getAddToCartLabel(context: Context, shortLabel: Boolean) = if (inStock) {
        addLabel?.takeIf { it.isNotEmpty() } ?: if (shortLabel)
            context.getString(R.string.product_add_to_cart_short) else
            context.getString(R.string.product_add_to_cart)
    } else
        context.getString(R.string.product_out_of_stock)

    /**
     * Returns the first section whose type equals id, or null if none matches.
     */
    fun findSectionById(id: Int) = sectionViewModels.firstOrNull {
        it.type == id
    }

    /**
     * Sends one cart addition to three sinks in order: a Pulsar log, tag and addToCart event; two
     * SDKTracker events; then an ecommerce screen hit built from the stored product.
     */
    fun addToCart(
        context: Context,
        screenName: String,
        quantity: Int,
        pushToken: String?,
        userId: String?,
        paymentNumberOfTimes: Int?
    ) {
        getPulsar().log("addToCart $id = $name")
        getPulsar().tag("FIREBASE_ADD_TO_CART")
        // The quantity argument replaces the product's own. pushToken is sent as variantId, userId
        // as variantName, and paymentNumberOfTimes is passed as position.
        getPulsar().addToCart(
            toPulsarProduct(context, position = paymentNumberOfTimes)
                .copy(quantity = quantity, variantId = pushToken, variantName = userId)
        )
        SDKTracker.analyticsEventTracker("panier_0", saleId.toString(), "")
        SDKTracker.analyticsEventTracker(screenName, "Ajout Panier", "Produit|$id")
        // The ecommerce product uses saleId as its brand and the given quantity, with pushToken
        // again as the variant.
        val productBuilder = SDKTracker.getProductBuilder(product)
            .setId(id.toString())
            .setName(name)
            .setQuantity(quantity).setVariant(pushToken)
            .setBrand(saleId.toString()).setPrice(price)
        val builder: HitBuilders.ScreenViewBuilder =
            SDKTracker.getScreenBuilderFromAddToCart(screenName)
                .addProduct(productBuilder)
                .setProductAction(ProductAction("add").setProductActionList(screenName))
        val hitBuilder = builder.build()
        // If getTracker returns null, nothing is sent. Otherwise the screen name is set before the
        // hit goes out.
        SDKTracker.getTracker()?.apply {
            setScreenName("Panier Achat / Ajout Panier")
            send(hitBuilder)
        }
    }

    companion object
}
