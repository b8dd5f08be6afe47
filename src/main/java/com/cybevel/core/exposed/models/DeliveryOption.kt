package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

/** A delivery option, as read from and written to JSON. */
@JsonClass(generateAdapter = true)
data class DeliveryOption(
    @JsonName(name = "id") val ids: List<Int?>?,
    @JsonName(name = "name") val name: String?,
    @JsonName(name = "price") val price: Double?,
    @JsonName(name = "street_price") val streetPrice: Double?,
    @JsonName(name = "info") val info: String?,
    @JsonName(name = "shipping_date") val shippingDate: String?,
    @JsonName(name = "show_map") val showMap: Boolean?,
    @JsonName(name = "logo_infinity") val logoInfinity: String?,
    @JsonName(name = "logo") val logo: String?,
    @JsonName(name = "more_infos") val moreInfos: Button?,
    @JsonName(name = "is_express") val isExpress: Boolean?,
    @JsonName(name = "show_price") val showPrice: Boolean?,
    @JsonName(name = "relay") val relay: RelayAddress?,
    @JsonName(name = "action") val action: String?,
    @JsonName(name = "desc") val description: String?
)
