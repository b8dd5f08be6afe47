/*
 * Hands a list of any element type to the fragment's refreshProductItems.
 */
package com.zalvirex.showroom.activity


internal class ShowFavoritesReference(private val receiver: ProductsFragment) : (List<*>) -> Unit {
    override fun invoke(dataList: List<*>) {
        receiver.refreshProductItems(dataList)
    }

}
