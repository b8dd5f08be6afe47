/*
 * Handles a sale picked in the advantage chooser: it adds the held advantage to the cart through
 * the fragment's view model, passing the advantage id, sale id and advantage type, then dismisses
 * the chooser sheet.
 */
package com.zalvirex.showroom.fragments

import com.zalvirex.showroom.extensions.dismissFragmentSafely
import com.cybevel.core.exposed.models.MPCartAdvantageSale
import unnamed.AdvantageViewModel2

class AdvantageSaleHandler(
        private val fragment: MPCartAdvantageFragment,
        private val advantage: AdvantageViewModel2,
        private val sheet: MPAdvantageChooserBottomSheet
) :
        (MPCartAdvantageSale) -> Unit {

    override fun invoke(sale: MPCartAdvantageSale) {
        fragment.viewModel.addAdvantage(advantage.id, sale.saleId, advantage.advantage.type)
        sheet.dismissFragmentSafely(sheet.childFragmentManager)
    }
}
