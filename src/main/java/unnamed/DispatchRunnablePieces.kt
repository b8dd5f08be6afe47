package unnamed

import androidx.constraintlayout.helper.widget.Carousel
import com.google.android.exoplayer2.drm.DefaultDrmSession
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.ui.b
import com.google.android.exoplayer2.ui.e
import com.google.android.exoplayer2.y

// The library half of the first DispatchRunnable (carousel, exoplayer and DRM posted actions),
// moved out of it unchanged.
internal class DispatchRunnablePieces private constructor(private val instance: Any, private val mode: Int) : Runnable {

    constructor(instance: Carousel) : this(instance, 0)
    constructor(instance: e) : this(instance, 7)
    constructor(instance: b) : this(instance, 6)
    constructor(instance :SurfaceRenderer): this(instance, 8)
    constructor(instance: y) : this(instance, 1)
    constructor(instance: LoaderHolder): this(instance, 2)
    constructor(instance: DefaultDrmSessionManager.d) : this(instance, 3)
    constructor(instance: DefaultDrmSession): this(instance, 4)

    override fun run() {
        when(mode) {
            0 -> Carousel.a(instance as Carousel)
            7 -> (instance as e).q()
            1 -> (instance as y).d()
            3 -> {
                val reference = instance as DefaultDrmSessionManager.d
                // Only the first run acts, because the flag is set after the calls and later runs
                // skip them; if a call throws, the flag stays false.
                if (!reference.d) {
                    reference.c?.b(reference.b)
                    reference.`this$0`.n.remove(reference)
                    reference.d = true
                }
            }
            4 -> (instance as DefaultDrmSession).b(null)
            6 -> (instance as b).h(false)
            2 -> (instance as LoaderHolder).loader.cancel()
            8 -> {
                // Listeners hear of the destruction before the surface is released; the fields are
                // then cleared, so a second run does nothing.
                val renderer = instance as SurfaceRenderer
                val surface = renderer.surface
                if (surface != null) {
                    for (listener in renderer.listeners) {
                        listener.onSurfaceDestroyed(surface)
                    }
                }
                renderer.surfaceTexture?.release()
                surface?.release()
                renderer.surfaceTexture = null
                renderer.surface = null
            }
        }
    }
}
