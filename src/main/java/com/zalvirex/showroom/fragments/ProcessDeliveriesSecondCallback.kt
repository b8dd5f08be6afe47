/*
 * Forwards merged delivery data and the fragment to DeliveryFragment.processDeliveries, just like
 * ProcessDeliveriesCallback.
 */
package com.zalvirex.showroom.fragments

import com.cybevel.core.local.models.DeliveryMergedData

class ProcessDeliveriesSecondCallback(private val receiver: DeliveryFragment) : (DeliveryMergedData) -> Unit {
    override fun invoke(data: DeliveryMergedData) = DeliveryFragment.processDeliveries(receiver, data)
}
