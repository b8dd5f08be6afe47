/*
 * Function object that takes a brand list, wraps it in a new BrandsViewState on the given
 * BrandListAdapter, then asks that adapter to redraw every row.
 */
package com.zalvirex.showroom.adapters

import com.cybevel.core.exposed.models.Brand
import com.cybevel.core.exposed.models.Brands
import unnamed.BrandsViewState

class BrandListPublisher(private val receiver: BrandListAdapter): (List<Brand>) -> Unit {
    override fun invoke(p1: List<Brand>) {
        receiver.brandData = BrandsViewState(Brands(p1, -1, null))
        receiver.notifyDataSetChanged()
        receiver.notifyDataSetChanged()
    }
}
