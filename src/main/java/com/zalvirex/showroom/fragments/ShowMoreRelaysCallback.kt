/*
 * Reveals more relay options, nbItemsToDisplay at a time, then rebinds the list at the selected
 * position. Without relay info it does nothing.
 */
package com.zalvirex.showroom.fragments

class ShowMoreRelaysCallback(private val receiver: DeliveryFragment) : () -> Unit {
    override fun invoke() {
        receiver.viewModel.relayInfo?.let {
            when {
                // With 3 items per page, hiddenCount 2 reveals every option. A hiddenCount of 7
                // adds 3 to visibleCount and leaves 4 hidden.
                receiver.hiddenCount <= it.nbItemsToDisplay -> receiver.visibleCount = it.deliveryOptions.size
                else -> {
                    receiver.visibleCount = receiver.visibleCount + it.nbItemsToDisplay
                    receiver.hiddenCount = receiver.hiddenCount - it.nbItemsToDisplay
                }
            }
            receiver.bindListMode(receiver.viewModel.selectedPosition)
        }
    }
}
