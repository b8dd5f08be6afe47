/*
 * Shows the verification-number message of the banner item's inner item in the info banner,
 * passing null when that inner item is null.
 */
package com.zalvirex.showroom.adapters

import unnamed.DeliveryVerifNumBannerItem
import unnamed.ItemDeliveryVerifNumBannerBinding

class DeliveryVerifNumBannerBind(
    private val bannerItem: DeliveryVerifNumBannerItem
) : (ItemDeliveryVerifNumBannerBinding) -> Unit {
    override fun invoke(binding: ItemDeliveryVerifNumBannerBinding) {
        binding.infoBanner.setInfoText(bannerItem.item?.numVerifMessage)
    }
}
