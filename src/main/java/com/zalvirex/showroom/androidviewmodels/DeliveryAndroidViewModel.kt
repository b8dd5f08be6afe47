/*
 * Loads delivery choices for either the classic cart or the marketplace cart, tracks which options
 * the user picked, and sends the chosen delivery back through the repositories. Each public loader
 * runs its work inside a named launchJob block, awaits one or more repository calls, and posts the
 * result to a dedicated LiveData. The loaders also copy parts of each result into plain fields
 * such as addresses, deliveries and the cart states, which getTotalPrice, isFreeShipping and other
 * callers read later. The repositories are assigned in init, so every loader depends on that
 * injection having run first.
 */
package com.zalvirex.showroom.androidviewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.Marker
import com.zalvirex.showroom.MobileApplication
import com.cybevel.core.api.repositories.CartRepository
import com.cybevel.core.api.repositories.MarketplaceRepository
import com.cybevel.core.api.repositories.SettingsRepository
import com.cybevel.core.common.CachePolicy
import com.cybevel.core.exposed.models.Countries
import com.cybevel.core.local.models.DeliveryMergedData
import com.cybevel.core.local.models.DeliveryType
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.async
import unnamed.AppComponent
import unnamed.BaseJobViewModel
import unnamed.CartState
import unnamed.MPCartViewModel
import unnamed.DeliveryAddress2
import unnamed.DeliveryHelpInfo
import unnamed.DeliveryHelpMode
import unnamed.DeliveryInfo2
import unnamed.DeliveryOptionViewModel
import unnamed.MPDeliveryConfirmViewModel
import unnamed.RelayViewModel

class DeliveryAndroidViewModel(application: Application) : BaseJobViewModel(application) {

    // Helpers
    companion object {
        /**
         * Shared formatter used by getTotalPrice to round sums to two decimals; the English locale
         * makes the decimal separator a dot whatever the device locale is.
         */
        val numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH)
            .apply {
                maximumFractionDigits = 2
            }
    }

    // Injections
    lateinit var cartRepository: CartRepository
    lateinit var marketPlaceRepository: MarketplaceRepository
    lateinit var settingsRepository : SettingsRepository

    // States
    var selectedRelayId: String? = null
    var addresses: List<DeliveryAddress2>? = null
    var deliveries: List<DeliveryInfo2> = emptyList()
    var deliveryCount: Int = 0
    var countries: Countries? = null
    /**
     * Emptied on every setDeliveryType call, whatever the mode.
     */
    val deliveriesById = mutableMapOf<Long, DeliveryOptionViewModel>()
    /**
     * Selected options keyed by id: getTotalPrice sums their prices and shippingTier joins their
     * names. Key -2 is the entry that setDeliveryType keeps in marketplace mode and drops in
     * classic mode.
     */
    val selectedDeliveries = mutableMapOf<Long, DeliveryOptionViewModel>()

    // Livedata
    val cartLiveData = MutableLiveData<CartState>()
    val deliveryLiveData = MutableLiveData<DeliveryMergedData>()
    val mpDeliveryLiveData = MutableLiveData<DeliveryMergedData>()
    val relayHoursLiveData = MutableLiveData<RelayViewModel>()
    val markersLiveData = MutableLiveData<List<Marker>>()
    val countriesLiveData = MutableLiveData<Countries>()
    val bottomSheetCartLiveData = MutableLiveData<CartState>()
    val deliveryHelpLiveData = MutableLiveData<DeliveryHelpInfo>()
    val addressEmptyLiveData = MutableLiveData<Boolean>()
    val mpConfirmLiveData = MutableLiveData<MPDeliveryConfirmViewModel>()

    // Global States
    var cartViewModel: CartState? = null
    var mpCartViewModel: MPCartViewModel? = null
    /**
     * Set by getDelivery; it is true only when a config was returned and its disableGoogleMap flag
     * is false, so a missing config leaves it false.
     */
    var configEnabled = false
    /**
     * Chooses which cart state isFreeShipping reads; it is not assigned here.
     */
    var marketplaceMode: Boolean = false
    var selectedAddress: DeliveryAddress2? = null
    var relayInfo: DeliveryHelpMode? = null
    var selectedAddressId: Long? = null
    var selectedDeliveryId: Long? = null
    // The delivery mode tab shown on the delivery screen
    var selectedPosition: Int = 0

    init {
        // Throws ClassCastException if the application is not a MobileApplication, or if its
        // component is not an AppComponent.
        val component = (application as MobileApplication).appComponent as AppComponent
        autologin = component.autologinProvider.get()
        cartRepository = component.cartRepositoryProvider.get()
        marketPlaceRepository = component.marketplaceRepositoryProvider.get()
        component.clientRepositoryProvider.get()
        settingsRepository = component.settingsRepositoryProvider.get()
    }

    // FUNCTIONS
    fun getDelivery(addressId: Long) {
        launchJob("job_get_deliveries") {
            // The four requests start concurrently; config, cart and countries are read from cache
            // only, while the delivery request takes no cache policy argument.
            val config = async {
                settingsRepository.getConfig(CachePolicy(cacheOnly = true))
            }
            val cart = async {
                cartRepository.cart(emptyList(), CartRepository.CartOrigin.CART, CachePolicy(cacheOnly = true))
            }
            val delivery = async {
                cartRepository.delivery(addressId)
            }
            val countries = async {
                settingsRepository.getCountries(CachePolicy(cacheOnly = true))
            }

            // DeliveryMergedData is built only after all four results arrive, in the order config,
            // cart, delivery, countries.
            deliveryLiveData.postValue(
                DeliveryMergedData(
                    config.await(),
                    cart.await(),
                    delivery.await(),
                    countries.await()
                ).also { data ->
                    cartViewModel = data.cartViewModel
                    // Comparing the nullable flag with false makes a null config or a null flag
                    // count as disabled.
                    configEnabled = data.configViewModel?.disableGoogleMap == false
                    addresses = data.deliveryData.addresses
                    deliveries = data.deliveryData.deliveries
                    this@DeliveryAndroidViewModel.countries = data.countries
                    // This runs inside also, before the outer postValue, so the address-empty flag
                    // is posted ahead of the merged delivery data.
                    addressEmptyLiveData.postValue(data.deliveryData.isAddressEmpty)
                }
            )
        }
    }

    fun getMPDelivery(addressId: Long) {
        launchJob("job_get_mp_deliveries") {
            val cart = async {
                marketPlaceRepository.cart(policy = CachePolicy(cacheOnly = true ))
            }
            val mpDelivery = async {
                marketPlaceRepository.delivery(addressId)
            }
            val countries = async {
                settingsRepository.getCountries(CachePolicy(cacheOnly = true))
            }
            // The marketplace variant has no config request, so configEnabled keeps the value from
            // any earlier getDelivery call.
            mpDeliveryLiveData.postValue(
                DeliveryMergedData(
                    cart.await()!!,
                    mpDelivery.await()!!,
                    countries.await()
                ).also { mpData ->
                    mpCartViewModel = mpData.mpCartViewModel
                    addresses = mpData.deliveryData.addresses
                    deliveries = mpData.deliveryData.deliveries
                    this@DeliveryAndroidViewModel.countries = mpData.countries
                    addressEmptyLiveData.postValue(mpData.deliveryData.isAddressEmpty)
                }
            )
        }
    }

    /**
     * Prices are summed, with a null price counted as 0.0. The result is then formatted and parsed
     * back to round it to two decimals. For example, 4.999 + 2.0 = 6.999 formats as "7" and
     * returns 7.0. Grouping such as "1,234.5" is parsed back as 1234.5.
     */
    fun getTotalPrice() : Double {
        return numberFormat.parse(numberFormat.format(
            selectedDeliveries.values.sumByDouble {
                it.price ?: 0.0
            }
        )).toDouble()
    }

    /**
     * The shipping tier reported with the checkout events: the names of the selected delivery
     * options, comma-separated.
     */
    fun shippingTier(): String = selectedDeliveries.values.mapNotNull { it.name }.joinToString(",")

    /**
     * Returns true when the active cart reports multiple shops (marketplace) or multiple VPs
     * (classic); with no cart loaded it returns false.
     */
    fun isFreeShipping() : Boolean {
        return if (marketplaceMode) {
            mpCartViewModel?.hasMultipleShops ?: false
        } else {
            cartViewModel?.hasMultipleVps ?: false
        }
    }

    fun setDeliveryType(mode: DeliveryType) {
        deliveriesById.clear()
        when (mode) {
            DeliveryType.MARKETPLACE -> {
                // The -2 entry is saved before clear() and then put back, so marketplace mode
                // keeps at most that one selection.
                val mpSelection = selectedDeliveries[-2]
                selectedDeliveries.clear()
                mpSelection?.let {
                    selectedDeliveries[-2] = it
                }
            }
            DeliveryType.CLASSIC -> {
                // Classic mode removes only the -2 entry and keeps the other selections; any other
                // type leaves selectedDeliveries unchanged.
                selectedDeliveries.remove(-2)
            }
            else -> {}
        }
    }

    // API CALLS
    fun confirm(
        addressId: Long,
        deliveryIds: List<Int>?,
        relayId: String?,
        location: String?,
        phone: String?,
        withoutDelivery: Boolean,
        infos: Map<String, String>?) {
        // The withoutDelivery argument is passed to the repository as withoutContact; the raw
        // response is wrapped in a CartState for observers of cartLiveData.
        launchJob("job_confirm") {
            cartLiveData.postValue(
                CartState(
                    cartRepository.confirm(
                        addressId = addressId,
                        withoutContact = withoutDelivery,
                        deliveryIds = deliveryIds,
                        location = location,
                        phoneNumber = phone,
                        relayId = relayId,
                        infos = infos
                    )
                )
            )
        }
    }

    fun confirmMPDelivery(addressId: Long, deliveries: List<Map<String, Any>>, phone: String?) {
        launchJob("job_confirm_mp") {
            mpConfirmLiveData.postValue(MPDeliveryConfirmViewModel(
                marketPlaceRepository.confirmDelivery(addressId, deliveries, phone.orEmpty())!!
            ))
        }
    }

    /**
     * Reads the classic cart from cache only and posts it to a separate LiveData, so the main
     * cartLiveData is not changed.
     */
    fun getCartForBottomSheet() {
        launchJob("job_get_cart_bottom_sheet") {
            bottomSheetCartLiveData.postValue(
                CartState(
                    cartRepository.cart(
                        emptyList(),
                        CartRepository.CartOrigin.CART,
                        CachePolicy(cacheOnly = true)
                    )
                )
            )
        }
    }

    fun getCountries() {
        launchJob("job_get_countries") {
            countriesLiveData.postValue(
                settingsRepository.getCountries(CachePolicy(cacheOnly = true))
            )
        }
    }

    fun getDeliveryHelp(deliveryIds: List<String>) {
        launchJob("job_get_delivery_help") {
            deliveryHelpLiveData.postValue(
                DeliveryHelpInfo(
                    cartRepository.deliveryHelp(deliveryIds)
                )
            )
        }
    }

    /**
     * The relayId goes both into the request and into the RelayViewModel, so observers can tell
     * which relay the hours belong to.
     */
    fun getRelayHours(addressId: Long, relayId: String, deliveryId: Long) {
        launchJob("job_get_relay_hours") {
            relayHoursLiveData.postValue(
                RelayViewModel(
                    cartRepository.relayHourInfo(
                        addressId = addressId,
                        relayId = relayId,
                        deliveryId = deliveryId,
                        policy = CachePolicy(cacheOnly = true)
                    ),
                    relayId
                )
            )
        }
    }
}
