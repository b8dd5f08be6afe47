/*
 * Sends one item's notification subscription change to the client repository, then posts the item,
 * the flag and its list position to saleNotificationLiveData.
 */
package com.zalvirex.showroom.androidviewmodels

import unnamed.ProductItem
import unnamed.SaleNotificationData

class SaleNotificationAction(
    private val content: ProductItem,
    private val viewModel: SaleSubscribeAndroidViewModel,
    private val isSubscribed: Boolean,
    private val itemPosition: Int,
) {
    suspend operator fun invoke() {
        // With no timestamp the action ends at once: nothing is sent and nothing is posted.
        val timestamp = content.timestamp ?: return
        viewModel.clientRepository.saleNotification(
            timestamp,
            isSubscribed,
        )
        viewModel.saleNotificationLiveData.postValue(
            SaleNotificationData(
                content,
                isSubscribed,
                itemPosition,
            )
        )
    }
}
