package com.zalvirex.showroom.activity

import unnamed.MecapromoItem
import unnamed.WapsViewModel

/**
 * Fills or empties the fragment's mecapromo section from a WapsViewModel: a labelled model with
 * media becomes a single MecapromoItem.
 */
class ShowMecapromoFunction(val receiver: Any): Function1<WapsViewModel, Unit> {
    override fun invoke(p1: WapsViewModel) {
        val fragment = receiver as ProductFragment
        if (p1.hasLabel) {
            val media = p1.media
            // A label without media leaves the section as it was, neither updated nor cleared.
            if (media != null) {
                fragment.mecapromoSection.update(listOf(MecapromoItem(media)))
            }
        } else {
            fragment.mecapromoSection.clear()
        }
    }
}
