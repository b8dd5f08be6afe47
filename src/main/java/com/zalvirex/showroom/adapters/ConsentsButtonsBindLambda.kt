/*
 * Binds the consents button row: it sets the view model and gives the action button and the title
 * their own click codes.
 */
package com.zalvirex.showroom.adapters

import unnamed.ActionClickListener4
import unnamed.ConsentsButtonsItem
import unnamed.UnderlinedButtonBinding

class ConsentsButtonsBindLambda(
    private val item: ConsentsButtonsItem,
) : (UnderlinedButtonBinding) -> Unit {
    override fun invoke(binding: UnderlinedButtonBinding) {
        binding.model = item.consentsViewModel
        // Codes 0 and 1 let ActionClickListener4 tell an action-button click from a title click on
        // the same item.
        binding.actionButton.setOnClickListener(
            ActionClickListener4(item, 0)
        )
        binding.titleView.setOnClickListener(
            ActionClickListener4(item, 1)
        )
    }
}
