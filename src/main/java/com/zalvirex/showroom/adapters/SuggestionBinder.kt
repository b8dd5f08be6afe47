/*
 * Function object that fills one brand suggestion row: it shows the brand's name and sets a row
 * click listener built from onItemClicked and that brand.
 */
package com.zalvirex.showroom.adapters

import com.cybevel.core.exposed.models.Brand
import unnamed.BrandItemBinding
import unnamed.ClickActionListener

class SuggestionBinder(private val brand: Brand, private val onItemClicked: (Brand) -> Unit) :
    (BrandItemBinding) -> Unit {
    override fun invoke(binding: BrandItemBinding) {
        binding.textView.text = brand.name
        binding.root.setOnClickListener(ClickActionListener(onItemClicked, brand))
    }
}
