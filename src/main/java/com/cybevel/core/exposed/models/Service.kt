/*
 * Data holder of fifteen nullable fields whose @JsonName values give the JSON keys. Those keys
 * often differ from the Kotlin names: serviceproductid maps to id, orderflow to paybackFlow and
 * ageeligibilitymessage to eligibilite. ServiceJsonAdapter passes constructor arguments by
 * position, so the property order here has to stay matched to it.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Service(
    @JsonName(name = "ageeligibilitymessage")
    val eligibilite: String?,

    @JsonName(name = "productid")
    val productId: Long?,

    @JsonName(name = "serviceproductid")
    val id: Long?,

    @JsonName(name = "insurancedurationinmonth")
    val durationInMonth: Int?,

    @JsonName(name = "serviceproductprice")
    val price: Double?,

    @JsonName(name = "serviceproductdetailaction")
    val serviceDetailAction: String?,

    @JsonName(name = "cgvurl")
    val cgvUrl: String?,

    @JsonName(name = "insuranceduration")
    val duration: String?,

    @JsonName(name = "pictourl")
    val pictoUrl: String?,

    @JsonName(name = "teasersentence")
    val teaser: String?,

    @JsonName(name = "subscriptionstatus")
    val subscriptionStatus: String?,

    @JsonName(name = "titlefront")
    val title: String?,

    @JsonName(name = "quantity")
    val quantity: Int?,

    @JsonName(name = "showadd")
    val showAdd: Boolean?,

    @JsonName(name = "orderflow")
    val paybackFlow : PaybackFlow?

)
