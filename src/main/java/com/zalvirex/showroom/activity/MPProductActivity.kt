package com.zalvirex.showroom.activity

import com.cybevel.vortex.exposed.VXPrepare

/**
 * A marketplace product: the product screen, for the product id that ends the route.
 */
class MPProductActivity : ProductActivity() {

    @VXPrepare
    class Prepare : ProductActivity.Prepare()
}
