/*
 * Binds a consent section: its view model, icon and list of consents, shown through a
 * ConsentAdapter with 12 dp spacing. When addRealFakeConsent is set, one extra consent, built from
 * string resources, is appended to the shown list.
 */
package com.zalvirex.showroom.adapters

import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.dpToPx
import com.cybevel.core.exposed.models.ConsentItem
import com.cybevel.holo2.exposed.with
import com.cybevel.omega.exposed.SpacingItemDecorationV2
import unnamed.ConsentSectionBinding
import unnamed.ConsentSectionItem
import unnamed.ConsentItemModel
import unnamed.setSingleItemDecoration

class ConsentSectionBindLambda(
    private val sectionItem: ConsentSectionItem,
    private val viewBinding: ConsentSectionBinding,
) : (ConsentSectionBinding) -> Unit {
    override fun invoke(binding: ConsentSectionBinding) {
        binding.viewModel = sectionItem.viewModel

        binding.image.with().load(sectionItem.viewModel.icon)
        // A var, so the optional extra consent can replace it with a longer list.
        var consents: List<ConsentItemModel> = sectionItem.viewModel.sectionItems

        if (sectionItem.addRealFakeConsent) {
            binding.root.context.apply {
                // The extra consent reuses the last consent's buttons; with no consents,
                // lastConsent is null and so are the buttons.
                val lastConsent = consents.lastOrNull()

                ConsentItem(
                    null,
                    getString(R.string.title_customer_consent_33),
                    getString(R.string.customer_consent_33),
                    null,
                    true,
                    false,
                    lastConsent?.buttons,
                    true,
                    true
                ).let { consents = consents + ConsentItemModel(it) }
            }
        }

        // onConsentChanged is handed to the adapter, so changes in every row, the extra one
        // included, reach the section item.
        binding.items
            .adapter = ConsentAdapter(consents, sectionItem.onConsentChanged)

        binding.items.setSingleItemDecoration(
            SpacingItemDecorationV2(viewBinding.root.context.dpToPx(12))
        )
    }
}
