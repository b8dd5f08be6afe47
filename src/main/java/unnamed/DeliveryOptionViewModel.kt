/*
 * Turns a delivery option into display values from one of two sources: a DeliveryOption under its
 * DeliveryMode, or an MPDeliveryOption under its MPDeliveryMode. Both constructors treat a missing
 * price as 0.0, turn empty logos into false flags, build a map position only from complete relay
 * coordinates, and reformat the shipping date from yyyy-MM-dd HH:mm:ss through readableDate.
 * Fields that only one source supplies are set by that constructor alone: the MP path fills id and
 * the min and max shipping dates, the other fills ids, moreInfos, hasLabel and modeParent.
 * labelVisible and infoLabel are the only mutable fields, left for callers to set.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.formatNumber
import com.cybevel.core.exposed.models.Button
import com.cybevel.core.exposed.models.DeliveryMode
import com.cybevel.core.exposed.models.DeliveryOption
import com.cybevel.core.exposed.models.MPDeliveryMode
import com.cybevel.core.exposed.models.MPDeliveryOption

class DeliveryOptionViewModel {

    val name: String?
    val formattedPrice: String
    val info: String?
    val logo: String?
    val logoInfinity: String?
    val id: String?
    val description: String?
    val ids: List<Int>
    val price: Double
    val isRelay: Boolean
    val hasLogoInfinity: Boolean
    val hasAddress: Boolean
    val hasLogo: Boolean
    val hasDistance: Boolean
    val descriptionOrEmpty: String
    val latLng: LatLng?
    val shippingDate: String?
    val minShippingDate: String?
    val maxShippingDate: String?
    val relayId: String?
    val relayAddress: RelayAddressViewModel?
    val modeParent: DeliveryMode?
    val optionHash: Int
    val moreInfos: Button?
    var labelVisible = false

    val hasLabel: Boolean

    var infoLabel: String? = null

    constructor(option: DeliveryOption, modeParent: DeliveryMode) {
        name = option.name
        formattedPrice = formatNumber(option.price ?: 0.0)
        info = option.info
        logo = option.logo
        logoInfinity = option.logoInfinity
        id = null
        description = option.description
        // Null entries are dropped and a missing list becomes empty, so ids is never null.
        ids = option.ids?.filterNotNull() ?: listOf()
        price = option.price ?: 0.0
        modeParent.infoMix
        isRelay = modeParent.isRelay ?: false
        hasLogoInfinity = option.logoInfinity.isNullOrEmpty().not()
        hasAddress = option.relay?.address != null
        hasLogo = option.logo.isNullOrEmpty().not()
        // A null distance counts as 0, so only a positive distance sets hasDistance; 0, a negative
        // value or no relay gives false.
        hasDistance = (option.relay?.distance ?: 0) > 0
        descriptionOrEmpty = option.description ?: ""
        // Gives a position only when the relay has both latitude and longitude; no relay or either
        // coordinate missing gives null.
        latLng = option.relay?.run {
            val lat = latitude
            val lng = longitude
            if (lat != null && lng != null) {
                LatLng(lat.toDouble(), lng.toDouble())
            } else null
        }

        shippingDate = readableDate(option.shippingDate)
        minShippingDate = null
        maxShippingDate = null
        relayId = option.relay?.id
        relayAddress = option.relay?.let { RelayAddressViewModel(it) }
        moreInfos = option.moreInfos
        // Only non-relay options whose moreInfos label is non-empty get a label; a relay option
        // never does.
        hasLabel = isRelay.not() && !moreInfos?.label.isNullOrEmpty()
        this.modeParent = modeParent
        optionHash = option.hashCode()
    }

    constructor(option: MPDeliveryOption, modeParent: MPDeliveryMode) {
        name = option.name
        formattedPrice = formatNumber(option.price ?: 0.0)
        info = option.info
        logo = option.logo
        logoInfinity = option.logoInfinity
        id = option.id
        description = option.description
        // The MP source gives no ids, so the list is always empty here, and moreInfos, hasLabel
        // and modeParent are set to null or false below.
        ids = listOf()
        price = option.price ?: 0.0
        modeParent.infoMix
        isRelay = modeParent.isRelay ?: false
        hasLogoInfinity = option.logoInfinity.isNullOrEmpty().not()
        hasAddress = option.relay?.address != null
        hasLogo = option.logo.isNullOrEmpty().not()
        hasDistance = (option.relay?.distance ?: 0) > 0
        descriptionOrEmpty = option.description ?: ""
        latLng = option.relay?.run {
            val lat = latitude
            val lng = longitude
            if (lat != null && lng != null) {
                LatLng(lat.toDouble(), lng.toDouble())
            } else null
        }
        shippingDate = readableDate(option.shippingDate)
        minShippingDate = option.minShippingDate
        maxShippingDate = option.maxShippingDate
        relayId = option.relay?.id
        relayAddress = option.relay?.let { RelayAddressViewModel(it) }
        moreInfos = null
        hasLabel = false
        this.modeParent = null
        optionHash = option.hashCode()
    }


    /** The server's "yyyy-MM-dd HH:mm:ss" as the app shows dates (format_date), as the sales' dates are. */
    private fun readableDate(date: String?): String? =
        convertFormat(date, "yyyy-MM-dd HH:mm:ss", MobileApplication.context.getString(R.string.format_date))
}
