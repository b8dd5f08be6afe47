package com.zalvirex.showroom

import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    companion object { @JvmStatic @BeforeClass fun servers() = AppDriver.servers() }

    @Test fun explore() {
        val app = AppDriver(); app.start()
        for (r in listOf("srp-app://account", "srp-app://account/orders", "srp-app://account/authentication", "srp-app://consents/disclaimer", "srp-app://webview?url=${AppDriver.shop.baseUrl}page/cgv")) {
            runCatching { app.step("open $r") }.onFailure { it.printStackTrace(System.out) }
            println("TOP ${app.top.javaClass.name}")
        }
    }
}
