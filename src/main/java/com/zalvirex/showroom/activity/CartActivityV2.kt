/*
 * Shows the cart v2 layout. Up is handled by calling onBackPressed. Prepare is a Vortex-annotated
 * VXPreparator with no overrides, so it keeps the inherited prepare behavior.
 */
package com.zalvirex.showroom.activity

import android.os.Bundle
import com.zalvirex.showroom.R
import com.cybevel.vortex.exposed.VXPrepare
import com.cybevel.vortex.exposed.VXPreparator

class CartActivityV2 : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cart_v2)
    }

    override fun onSupportNavigateUp(): Boolean = true.also { onBackPressed() }

    /**
     * Override of [VXPreparator] to be processed by Vortex
     */
    @VXPrepare
    class Prepare : VXPreparator()
}
