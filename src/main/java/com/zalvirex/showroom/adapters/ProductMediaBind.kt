/*
 * Binds one media card by loading the media at the given position into the card's view through the
 * adapter's fragment, then routes card taps to onMediaClick.
 */
package com.zalvirex.showroom.adapters

import com.cybevel.core.exposed.models.Media
import com.cybevel.holo2.exposed.with
import unnamed.BannerClickListener
import unnamed.CardHoloBinding

internal class ProductMediaBind(
    private val adapter: ProductMediaAdapter,
    private val medias: List<Media>,
    private val position: Int,
    private val onMediaClick: () -> Unit
) : (CardHoloBinding) -> Unit {
    override fun invoke(binding: CardHoloBinding) {
        // position must be a valid index into medias, or this lookup throws.
        binding.holoView.with(adapter.fragment).load(medias[position].url)
        binding.root.setOnClickListener(BannerClickListener(onMediaClick, 1))
    }

}
