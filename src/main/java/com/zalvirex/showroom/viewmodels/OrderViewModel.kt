/*
 * Precomputes display strings and flags from an OrderResult's order when the object is built. With
 * a null order, every text value is null or empty and every flag is false.
 */
package com.zalvirex.showroom.viewmodels

import com.zalvirex.showroom.extensions.formatNumber
import com.cybevel.core.api.models.Order
import com.cybevel.core.api.models.OrderResult
import java.util.Locale
import unnamed.AdvantageViewModel

class OrderViewModel(orderResult: OrderResult) {

    val order: Order? = orderResult.order
    private val updateResult = orderResult.updateResult

    /**
     * Only the total falls back to an empty string; delivery and discount stay null when absent.
     */
    val formattedTotal = order?.total?.let { formatNumber(it) } ?: ""
    val deliveryTotal = order?.totalDelivery?.let { formatNumber(it) }
    val discountTotal = order?.totalDiscount?.let { formatNumber(it) }

    val promotions = order?.promotions?.map { AdvantageViewModel(it) } ?: emptyList()

    //Card
    val merchantName = order?.merchantName
    val orderId = order?.id
    val flows = order?.flows
    val action = order?.action
    val medias = order?.medias
    /**
     * Needs both names: firstName Ann and lastName Lee give "Ann Lee", while a missing first or
     * last name gives null rather than half a name.
     */
    val fullName =
        if (order?.address?.firstName != null && order.address.lastName != null) String.format(
            Locale.getDefault(), "%1\$s %2\$s", order.address.firstName, order.address.lastName
        ) else null
    val address = order?.address?.addressLines?.joinToString("\n")
    val zipCity = if (order?.address?.zip != null && order.address.city != null) String.format(
        Locale.getDefault(), "%1\$s %2\$s", order.address.zip, order.address.city
    ) else null
    val phone = order?.address?.phone

    //Booleans
    val hasMedias = !order?.medias.isNullOrEmpty()
    val hasSale = order?.sale?.name != null
    val hasMerchantName = order?.merchantName != null
    val hasStatus = !order?.status.isNullOrEmpty()
    val hasButtons = !order?.buttons.isNullOrEmpty()
    val hasFlows = !order?.flows.isNullOrEmpty()
    val hasProducts = !order?.products.isNullOrEmpty()
    val hasAddress = order?.address != null
    /**
     * An id of 0 is treated the same as a missing id.
     */
    val hasValidId = order?.id != null && order.id != 0L
    val hasPromotions = promotions.isNotEmpty()

    companion object {

    }
}
