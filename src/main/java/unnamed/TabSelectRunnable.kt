/*
 * Defers one of three UI actions, selected by the constructor used: removing a cart product from a
 * CartProductAdapter, deleting one from an MPCartProductAdapter, or switching a
 * MyFavoritesFragment's pager to a named tab. Each constructor stores a kind code with its two
 * arguments in untyped fields, and run casts them back according to kind.
 */
package unnamed

import com.zalvirex.showroom.adapters.CartProductAdapter
import com.zalvirex.showroom.adapters.MPCartProductAdapter
import com.zalvirex.showroom.fragments.MyFavoritesFragment

/**
 * Kind is 14, 15 or 16; any other value makes run do nothing.
 */
class TabSelectRunnable private constructor(@JvmField val kind: Int, @JvmField val first: Any, @JvmField val second: Any) :
    Runnable {

    constructor(adapter: CartProductAdapter, product: CartProductViewModel) : this(14, adapter, product)

    constructor(adapter: MPCartProductAdapter, product: MPCartProductViewModel) : this(15, adapter, product)

    constructor(tab: String, fragment: MyFavoritesFragment) : this(16, tab, fragment)

    override fun run() {
        // Each kind runs the action for the pair of values it was built with.
        when (kind) {

            14 -> handle((first as CartProductAdapter), (second as CartProductViewModel))

            15 -> handle((first as MPCartProductAdapter), (second as MPCartProductViewModel))

            16 -> handle((first as String), (second as MyFavoritesFragment))

        }
    }

    /**
     * indexOf returns -1 when the product is not in products, and that value is passed to removeItem
     * unchanged.
     */
    private fun handle(adapter: CartProductAdapter, product: CartProductViewModel) {
        adapter.removeItem(adapter.products.indexOf(product))
    }

    private fun handle(adapter: MPCartProductAdapter, product: MPCartProductViewModel) {
        adapter.deleteProduct(product, false)
    }

    private fun handle(tab: String, fragment: MyFavoritesFragment) {

        // Only "products" (page 0) and "sales" (page 1) are recognized; any other tab, or a null
        // binding or viewPager, leaves the pager unchanged.
        if (tab == "products") {
            fragment.binding?.viewPager?.setCurrentItem(0);
        } else if (tab == "sales") {
            fragment.binding?.viewPager?.setCurrentItem(1);
        }
    }

}
