/*
 * One Observer serves six screens. Each public constructor fixes an integer code for its target,
 * and onChanged uses that code to cast the target back and run that screen's reaction to a new
 * value. The cases share no state: each reads only its own target and the emitted value. The
 * cart-fragment case rebuilds the cart list, and sends checkout and basket tracking while
 * shouldTrack is set.
 */
package unnamed

import androidx.lifecycle.Observer
import com.xwray.groupie.Item
import com.zalvirex.showroom.activity.CartActivity
import com.zalvirex.showroom.adapters.UsedAdvantagesAdapter
import com.zalvirex.showroom.adapters.AdvantageListAdapter
import com.zalvirex.showroom.androidviewmodels.HomeBaseAndroidViewModel
import com.zalvirex.showroom.androidviewmodels.MPCartAndroidViewModel
import com.zalvirex.showroom.extensions.getVersionCode
import com.zalvirex.showroom.fragments.showAdvantageConditions
import com.zalvirex.showroom.fragments.MPCartFragment
import com.zalvirex.showroom.tracking.DMPHelper
import com.zalvirex.showroom.tracking.MediarithmicsProduct
import com.zalvirex.showroom.R
import java.util.Currency
import java.util.Locale

/**
 * type always matches the constructor that set it, because the constructor taking it is private. A
 * wrong pairing would make the cast in onChanged throw ClassCastException.
 */
class LiveDataObserver private constructor(private val type : Int, private val target: Any) : Observer<Any?> {

    constructor(b : CartActivity) : this(0, b)
    constructor(b : HomeBaseAndroidViewModel) : this(1, b)
    constructor(b : MPCartAndroidViewModel) : this(2, b)
    constructor(b : AvailableAdvantagesFragment) : this(3, b)
    constructor(b : AccountAdvantagesFragment2) : this(4, b)
    constructor(b : MPCartFragment) : this(5, b)

    override fun onChanged(it: Any?) {
        when(type) {
            0 -> (target as CartActivity).run {
                // The cast only checks that the value is a Boolean. goToDelivery runs for true and
                // false alike, and any other value throws.
                it as Boolean
                goToDelivery()
            }

            1 -> (target as HomeBaseAndroidViewModel).run {
                // The emitted value is not read. The two counts are added with null taken as 0, so
                // 3 and null give 3, and postValue hands the sum to the main thread later.
                availability.postValue((saleAvailability.value ?: 0) + (productsAvailability.value ?: 0))
            }

            2 -> (target as MPCartAndroidViewModel).run {
                val mergedData = it as MPCartMergedData
                // Only the cart summary is kept from the merged value. Setting value directly
                // needs the main thread, which is where LiveData calls observers.
                cartResult.value = mergedData.cartSummary
            }

            3 -> (target as AvailableAdvantagesFragment).run {
                // Here and in the used-advantages case, a null value or a null list leaves the
                // current adapter in place. binding must still be non-null, or the !! throws.
                val data = it as AdvantagesData?
                if (data?.availableAdvantages != null) {
                    binding!!.recyclerView.adapter = AdvantageListAdapter(
                        data.availableAdvantages,
                        EmptyAdvantageListener(),
                        false,
                        { advantage -> showAdvantageConditions(advantage) }
                    )
                }
            }

            4 -> (target as AccountAdvantagesFragment2).run {
                val data = it as AdvantagesData?
                if (data?.usedAdvantages != null) {
                    binding!!.recyclerView.adapter = UsedAdvantagesAdapter(data.usedAdvantages)
                }
            }

            5 -> (target as MPCartFragment).run {
                val mergedData = it as MPCartMergedData
                val cart = mergedData.cartSummary
                // The list is rebuilt only for a cart that has shops and no cartUrl. Any other
                // cart leaves the adapter and the tracking untouched.
                if (!cart.hasNoShops && cart.cartUrl == null) {
                    // The item order is fixed: the timeline first, then the promo item if there is
                    // one, then summary, address, delivery and footer. A labelled promo gives six
                    // items and no promo gives five.
                    val cartItems = mutableListOf<Item<*>>().apply {
                        add(TimeLineCartItem(1))
                    }

                    val wapsData = mergedData.wapsData
                    if (wapsData != null && wapsData.hasLabel) {
                        cartItems.add(MecaPromoCartItem(wapsData))
                    }

                    cartItems += summaryItem + addressItem + deliveryItem + footerItem

                    groupAdapter.update(cartItems)

                    // shouldTrack is cleared at the end of this block, so tracking runs once until
                    // it is set again. The list is still refreshed on every matching emission.
                    if (shouldTrack) {
                        pulsarManager.tag("FIREBASE_CART")
                        // The checkout event is skipped when there is no context. Each product
                        // carries its index in the cart as its position.
                        context?.let { context -> pulsarManager.checkout(
                            0,
                            cart.productItems.mapIndexed { index, item -> item.pulsarProduct(context, position = index) },
                            mapOf(
                                "cart_not_empty" to "true",
                                "coupon" to cart.joinPromoLabels(),
                                "currency" to context.getString(R.string.currency_code),
                                "value" to cart.getTotal(),)
                        )}

                        // Any failure while building or sending the basket view is reported
                        // through crash, and the device-data step still runs. The checkout has
                        // already gone out by this point.
                        try {
                            // An empty birth date becomes an empty string; any other value is
                            // converted to the yyyy-MM-dd HH:mm:ss pattern. rec and reccom follow
                            // the same rule.
                            val date = mergedData.userViewModel.dateOfBirth.let{ date -> if (date.isEmpty()) null else date }.let { date -> if (date == null) "" else DateFormatter.convertDateFormat(date, "yyyy-MM-dd HH:mm:ss") }
                            val rec = mergedData.userViewModel.getAnalyticValue("recinsc").let { rec -> if (rec.isEmpty()) null else rec }.let { rec -> if (rec == null) "" else DateFormatter.convertDateFormat(rec, "yyyy-MM-dd HH:mm:ss") }
                            val reccom = mergedData.userViewModel.getAnalyticValue("reccom").let { reccom -> if (reccom.isEmpty()) null else reccom }.let { reccom -> if (reccom == null) "" else DateFormatter.convertDateFormat(reccom, "yyyy-MM-dd HH:mm:ss") }
                            val array = ArrayList<MediarithmicsProduct>()
                            // At most three products are sent
                            shops@ for (shop in cart.shops) {
                                for (brand in shop.brands) {
                                    for (product in brand.products) {
                                        array.add(MediarithmicsProduct().apply {
                                            `$id` = product.id.toString()
                                            `$brand` = brand.name
                                            `$name` = product.name
                                            `$price` = product.price.toString()
                                            `$currency` = Currency.getInstance(Locale.getDefault()).currencyCode
                                            `$qty` = product.quantity.toString()
                                            `$product_universe_id` = product.analytics["productuniverseid"]
                                            `$product_family_id` = product.analytics["productfamilyid"]
                                            `$product_sub_family_id` = product.analytics["productsubfamilyid"]
                                        })
                                        // The labelled break leaves all three loops at once. With
                                        // two shops of two products each, both products of the
                                        // first shop and the first product of the second are sent.
                                        if (array.size == 3) break@shops
                                    }
                                }
                            }
                            DMPHelper.basketView(
                                mergedData.userViewModel.clientNum,
                                mergedData.userViewModel.consentBinary,
                                getVersionCode(),
                                mergedData.userViewModel.email,
                                mergedData.userViewModel.firstName,
                                mergedData.userViewModel.lastName,
                                date,
                                mergedData.userViewModel.getAnalyticValue("ach"),
                                mergedData.userViewModel.getAnalyticValue("sexe"),
                                mergedData.userViewModel.getAnalyticValue("PMG"),
                                mergedData.userViewModel.getAnalyticValue("clientinfinity"),
                                mergedData.userViewModel.getAnalyticValue("zipcode"),
                                mergedData.userViewModel.getAnalyticValue("phone"),
                                mergedData.userViewModel.getAnalyticValue("sexe"),
                                rec,
                                mergedData.userViewModel.getAnalyticValue("ca12M"),
                                reccom,
                                mergedData.userViewModel.getAnalyticValue("catotal"),
                                mergedData.userViewModel.getAnalyticValue("nbco"),
                                mergedData.userViewModel.getAnalyticValue("nbCommand12M"),
                                "13.18.0",
                                "funnel_panier1",
                                array
                            )
                        } catch (e: Exception) {
                            pulsarManager.crash(e)
                        }

                        // The flag is set only after sendDeviceData returns, so device data is
                        // sent once per configHelper rather than once per tracking pass.
                        if (!mergedData.configHelper.deviceDataSent) {
                            mainViewModel.sendDeviceData(cart.fingerprintId)
                            mergedData.configHelper.deviceDataSent = true
                        }

                        shouldTrack = false
                    }
                }
            }
        }
    }
}
