package com.zalvirex.showroom.adapters

import unnamed.DeliveryInfo
import unnamed.DeliverySummaryBinding

/**
 * Class to map the delivery info
 *
 * @param [summary] The delivery info to display
 */
class DeliverySummaryBindLambda (
    private val summary: DeliveryInfo
) : Function1<DeliverySummaryBinding, Unit> {
    /**
     * Nothing is set on views here; display is left to the binding.
     */
    override fun invoke(binding: DeliverySummaryBinding) {
        binding.setSummary(summary)
    }
}
