package com.zalvirex.showroom

import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CartRequestFactory

@RunWith(RobolectricTestRunner::class)
class CartJobsTest {
    companion object { @JvmStatic @BeforeClass fun servers() = AppDriver.servers() }

    /** The version name that a build writes into the merged manifest (the request headers carry it). */
    private fun versioned() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "1.0"
    }

    /** Puts a product in the stand-in's cart through the app's add-to-cart call, then opens the cart. */
    private fun cartWith(vararg lines: Pair<Long, Long>): Pair<AppDriver, List<String>> {
        versioned()
        val app = AppDriver()
        app.start()
        lines.forEach { (prod, size) ->
            CartRequestFactory.addItems(RuntimeEnvironment.getApplication(), listOf(mapOf("prod_id" to prod, "sized_id" to size, "quantity" to 1, "type" to 1)), 0)
        }
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        return app to app.step("open srp-app://cart")
    }

    @Test fun seeTheCartWithItsTotal() {
        val (app, t) = cartWith(100101L to 1001011L, 100103L to 1001031L)
        assertTrue(app.top.javaClass.simpleName, t.any { it.contains("Robe longue en lin") })
        assertTrue(t.any { it.contains("64,40") })
    }
}
