package com.zalvirex.showroom

import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CatalogueJobsTest {
    companion object { @JvmStatic @BeforeClass fun servers() = AppDriver.servers() }

    @Test fun openACategoryAndItsSales() {
        val app = started()
        app.step("open srp-app://catalog/categories")
        val t = app.step("tap MODE")
        assertTrue(t.contains("@textView Atelier Lumen") && t.contains("@textView Pas de Géant"))
    }

    @Test fun openASaleDetail() {
        val app = started()
        val t = app.step("open srp-app://catalog/sales/1001")
        assertTrue(app.top.javaClass.simpleName, t.contains("@label Robes") && t.contains("@label Chemises"))
    }

    /** The build's version name, which the manifest doesn't carry (every request sends it as `appversion`). */
    private fun started() = AppDriver().apply {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "13.18.0"
    }
}
