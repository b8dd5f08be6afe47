/*
 * Forwards merged delivery data and the fragment to DeliveryFragment's processDeliveries routine
 * on the class.
 */
package com.zalvirex.showroom.fragments

import com.cybevel.core.local.models.DeliveryMergedData

class ProcessDeliveriesCallback(private val receiver: DeliveryFragment) : (DeliveryMergedData) -> Unit {
    override fun invoke(data: DeliveryMergedData) = DeliveryFragment.processDeliveries(receiver, data)
}
