package com.zalvirex.showroom

import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import com.zalvirex.showroom.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppExtrasJobsTest {
    companion object { @JvmStatic @BeforeClass fun servers() = AppDriver.servers() }

    private fun webView(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    @Test fun openAWebPageRoute() {
        val app = AccountJobsTest.member()
        val page = "${AppDriver.shop.baseUrl}page/cgv"
        app.step("open srp-app://webview?url=$page")
        assertTrue(app.top is WebViewActivity)
        assertEquals(page, shadowOf(webView(app.top.window.decorView)).lastLoadedUrl)
    }
}
