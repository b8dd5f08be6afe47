package com.zalvirex.showroom.activity

import com.cybevel.vortex.exposed.VXPrepare
import unnamed.SizeSelectFragment

/**
 * A marketplace product: the product screen (SizeSelectFragment), for the product id that ends the
 * route.
 */
class MPProductActivity : ProductActivity() {

    /** A marketplace product's sizes are its offers: picking one reloads the sheet for it. */
    override fun createFragment(): ProductFragment = SizeSelectFragment()

    @VXPrepare
    class Prepare : ProductActivity.Prepare()
}
