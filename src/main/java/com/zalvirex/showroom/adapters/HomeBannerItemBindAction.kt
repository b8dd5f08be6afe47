/*
 * Binds a home banner slot. It shows the slot's first item when that item is a BannerModel,
 * forwards banner taps to the adapter, and on an icon tap records an analytics event and opens the
 * banner-condition route. It then reports the slot as loaded to the adapter.
 */
package com.zalvirex.showroom.adapters

import android.os.Bundle
import com.zalvirex.showroom.R
import com.zalvirex.showroom.tracking.SDKTracker
import com.cybevel.vortex.exposed.Vortex
import unnamed.BannerModel
import unnamed.HomeAdapter
import unnamed.HomeBannerBinding
import unnamed.HomeBannerItem
import unnamed.VxTransactionHandler
import unnamed.ToastHelper

class HomeBannerItemBindAction(
  val item: HomeBannerItem,
  val adapter: HomeAdapter,
) : (HomeBannerBinding) -> Unit {

  override fun invoke(binding: HomeBannerBinding) {
    // getOrNull and the safe cast give a null banner when the slot is empty or its first item is
    // another type.
    binding.setBanner(item.slot.items.getOrNull(0) as? BannerModel)

    // binding.banner is read when the tap happens, so the click reports whatever banner the
    // binding holds at that moment.
    binding.bannerView.setOnClickListener { view ->
      adapter.onSlotClicked(item.slot, binding.banner, view)
    }
    binding.bannerView.setOnIconClick {
      SDKTracker.analyticsEventTracker("Accueil", "Banniere", "Meca promo")
      val promise = Vortex.get(binding.root.context.getString(R.string.ROUTE_SRP_BANNER_CONDITION))
        .setExtras(
          extras =
            Bundle().apply {
              // The condition is null when no banner was bound.
              putString("com.zalvirex.showroom.EXTRA_BANNER_CONDITION", binding.banner?.condition)
            }
        )
        .from(binding.root.context)
        .done(VxTransactionHandler)
      // The pending navigation result is handed to ToastHelper together with the view's context.
      ToastHelper.showOnFailure(binding.root.context, promise)
    }

    // This runs on every bind, including the rebinding of a recycled view.
    adapter.onSlotLoaded(item.slot, binding.banner)
  }
}
