package com.cybevel.holo2.exposed

import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.shop.ShopServer

@RunWith(RobolectricTestRunner::class)
class HoloViewTest {

    @Test
    fun loadsAnImageServedByTheShopIntoTheView() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val holoView = HoloView(activity)
        activity.setContentView(holoView)

        val shop = ShopServer.start()
        var loaded: HoloController? = null
        var failure: Throwable? = null
        holoView.with(activity)
            .onSuccess { loaded = it }
            .onError { failure = it }
            .load("${shop.baseUrl}img/E4003A.png")
        val end = System.currentTimeMillis() + 10_000
        while (loaded == null && failure == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shop.stop()

        assertEquals(null, failure)
        // the shop's square picture, fitted to the view
        assertEquals(loaded!!.height(), loaded!!.width())
        assertEquals(Color.rgb(0xE4, 0x00, 0x3A), loaded!!.bitmap()!!.getPixel(1, 1))
        assertNotNull(holoView.imageView().drawable)
    }

    @Test
    fun videoUrlPlaysInTheLoopingMutedPlayer() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val holoView = HoloView(activity)
        activity.setContentView(holoView)

        var loaded: HoloController? = null
        holoView.with(activity).onSuccess { loaded = it }.load("http://127.0.0.1:9/media/clip.mp4?t=3")

        val player = loaded!!.exoPlayer!!
        assertNull(loaded!!.drawable)
        assertEquals(View.VISIBLE, holoView.videoView().visibility)
        assertEquals(View.GONE, holoView.imageView().visibility)
        assertEquals(0f, player.volume)
        assertEquals(com.google.android.exoplayer2.Player.REPEAT_MODE_ALL, player.repeatMode)
        holoView.clear()
    }

    @Test
    fun zoomableViewFromXmlShowsItsImageInTheZoomableView() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.layout_width, "match_parent")
            .addAttribute(android.R.attr.layout_height, "wrap_content")
            .addAttribute(com.cybevel.holo2.R.attr.zoomable, "true")
            .addAttribute(com.cybevel.holo2.R.attr.srcCompat, "@drawable/info_rounded")
            .build()

        val holoView = HoloView(activity, attrs)

        val zoomable = holoView.imageView()
        assertTrue(zoomable is com.github.chrisbanes.photoview.PhotoView)
        assertEquals(View.VISIBLE, zoomable.visibility)
        assertNotNull(zoomable.drawable)
        assertEquals(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, zoomable.layoutParams.height)
    }

    @Test
    fun fetchDownloadsThePictureWithoutAView() {
        val shop = ShopServer.start()
        var bitmap: android.graphics.Bitmap? = null
        var failed = false
        fetch(context = org.robolectric.RuntimeEnvironment.getApplication())
            .onSuccess { bitmap = it.bitmap() }
            .onError { failed = true }
            .load("${shop.baseUrl}img/1A1A1A.png")
        val end = System.currentTimeMillis() + 10_000
        while (bitmap == null && !failed && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shop.stop()

        // the picture at its own size, for a notification
        assertEquals(32, bitmap!!.width)
        assertEquals(Color.rgb(0x1A, 0x1A, 0x1A), bitmap!!.getPixel(0, 0))
    }
}
