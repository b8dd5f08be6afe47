package com.zalvirex.showroom.fragments

import com.zalvirex.showroom.extensions.dismissFragmentSafely
import com.cybevel.core.exposed.models.MPCartAdvantageSale
import unnamed.AdvantageViewModel

/**
 * Runs with the sale chosen in the chooser sheet. It adds the advantage for that sale with the
 * advantage's quantity, then closes the sheet.
 */
class AdvantageSaleHandler(
        private val fragment: MPCartAdvantageFragment,
        private val advantage: AdvantageViewModel,
        private val sheet: MPAdvantageChooserBottomSheet
) :
        (MPCartAdvantageSale) -> Unit {

    override fun invoke(sale: MPCartAdvantageSale) {
        fragment.viewModel.addAdvantage(advantage.advantageId, sale.saleId, advantage.quantity)
        sheet.dismissFragmentSafely(sheet.childFragmentManager)
    }
}
