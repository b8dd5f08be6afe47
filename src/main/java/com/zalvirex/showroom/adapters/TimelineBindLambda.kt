/*
 * Sets the timeline to state1 or state2 from the item's state. Any other value calls nothing, so a
 * recycled view keeps its earlier state.
 */
package com.zalvirex.showroom.adapters

import unnamed.TimeLineCartItem
import unnamed.TimelineCartItemBinding

class TimelineBindLambda(private val item: TimeLineCartItem) : Function1<TimelineCartItemBinding, Unit> {

    override fun invoke(p1: TimelineCartItemBinding) {
        when (item.state) {
            1 -> p1.timeline.state1()
            2 -> p1.timeline.state2()
            else -> {

            }
        }
    }
}
