/*
 * Binds one slide show card by loading medias[position].url into a zoomable view tied to the
 * adapter's activity, so position must be a valid index.
 */
package com.zalvirex.showroom.adapters

import com.cybevel.core.exposed.models.Media
import com.cybevel.holo2.exposed.with
import unnamed.CardHoloBinding

class SlideShowMediaBindLambda(
    val adapter: SlideShowMediaAdapter,
    val medias: List<Media>,
    val position: Int
) : Function1<CardHoloBinding, Unit> {
    override fun invoke(p1: CardHoloBinding) {
        p1.holoView.with(adapter.activity)
            .zoomable(true)
            .load(medias[position].url)
    }
}
