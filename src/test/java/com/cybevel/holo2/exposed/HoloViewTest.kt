package com.cybevel.holo2.exposed

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class HoloViewTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() = server.stop(0)

    @Test
    fun loadsAServedImageIntoTheView() {
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        server.createContext("/media/sac.png") { exchange ->
            exchange.responseHeaders.add("Content-Type", "image/png")
            exchange.sendResponseHeaders(200, png.size.toLong())
            exchange.responseBody.use { it.write(png) }
        }
        server.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val holoView = HoloView(activity)
        activity.setContentView(holoView)

        var loaded: HoloController? = null
        var failure: Throwable? = null
        holoView.with(activity)
            .onSuccess { loaded = it }
            .onError { failure = it }
            .load("http://127.0.0.1:${server.address.port}/media/sac.png")
        val end = System.currentTimeMillis() + 10_000
        while (loaded == null && failure == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(null, failure)
        // the 8x6 picture, fitted to the view
        assertEquals(8 * loaded!!.height(), 6 * loaded!!.width())
        assertEquals(Color.RED, loaded!!.bitmap()!!.getPixel(1, 1))
        assertNotNull(holoView.imageView().drawable)
    }
}
