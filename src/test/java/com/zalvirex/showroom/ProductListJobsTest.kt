package com.zalvirex.showroom

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.zalvirex.showroom.activity.ProductsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProductListJobsTest {
    companion object { @JvmStatic @BeforeClass fun servers() = AppDriver.servers() }

    private fun open(link: String): Pair<AppDriver, List<String>> { // an installed app always has a version name; the request headers carry it
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().packageManager)
            .getInternalMutablePackageInfo("com.zalvirex.showroom").versionName = "1.0"
        val app = AppDriver(); app.start()
        org.robolectric.RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : android.app.Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: android.app.Activity, b: android.os.Bundle?) { println("DBG created $a ${a.intent} ${a.intent.extras?.keySet()}") }
            override fun onActivityStarted(a: android.app.Activity) {}
            override fun onActivityResumed(a: android.app.Activity) {}
            override fun onActivityPaused(a: android.app.Activity) { println("DBG paused $a finishing=${a.isFinishing}") }
            override fun onActivityStopped(a: android.app.Activity) {}
            override fun onActivitySaveInstanceState(a: android.app.Activity, b: android.os.Bundle) {}
            override fun onActivityDestroyed(a: android.app.Activity) { println("DBG destroyed $a") }
        })
        val t = app.step("open $link"); dbg(app); return app to t }
    /** The suggestions wait one second after the last key. */
    private fun waitASecond(app: AppDriver): List<String> {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        return app.step("wait")
    }
    private fun dbg(app: AppDriver) {
        val a = app.top as? androidx.fragment.app.FragmentActivity ?: return
        a.supportFragmentManager.fragments.forEach { f -> println("DBG frag $f"); (f as? com.zalvirex.showroom.activity.ProductsFragment)?.viewModel?.error?.value?.let { e -> e.printStackTrace(System.out) } }
    }

    @Test fun listASalesProducts() {
        val (_, t) = open("srp-app://catalog/products/1001")
        assertTrue(t.any { it.endsWith("Robe longue en lin") })
    }

    @Test fun searchResults() {
        val (app, t) = open("srp-app://catalog/products/search?query=robe")
        assertEquals(ProductsActivity::class.java, app.top.javaClass)
        assertTrue(t.any { it.endsWith("Robe courte fleurie") })
    }

    @Test fun searchWithNoResultSaysSo() {
        val (_, t) = open("srp-app://catalog/products/search?query=zzz")
        assertTrue(t.any { it.contains("zzz") })
    }

    @Test fun searchWithSuggestions() {
        val (app, _) = open("srp-app://catalog/search")
        app.step("type @toolbarSearch robe")
        val t = waitASecond(app)
        assertTrue(t.any { it.endsWith("Robe courte fleurie") })
        app.top.findViewById<EditText>(R.id.toolbarSearch)!!.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val r = app.step("settle")
        assertEquals(ProductsActivity::class.java, app.top.javaClass)
    }
}
