/*
 * Builds Handlers for a Looper, preferring asynchronous ones; when the object loads, it builds a
 * HandlerContext over an async main-looper handler, and that value becomes null if any step
 * throws.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.android.HandlerContext

/**
 * Contains handlers related to the main thread.
 */
object MainThreadHandlers {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Resolves the main dispatcher eagerly; any failure yields null
        val dispatcher: DelayedDispatcher? = runCatching {
            HandlerContext(
                createHandler(
                    Looper.getMainLooper(),
                    true
                )
            )
        }.getOrNull()
    }

    @VisibleForTesting
    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler =
        when {
            // Synchronous requests always get a plain Handler.
            !async -> Handler(looper)
            // On API 28 and later, the static Handler.createAsync is invoked by reflection.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
            else -> {
                // Below API 28, the hidden (Looper, Callback, boolean) constructor is tried with
                // async true and a null callback; if it is absent, an ordinary synchronous Handler
                // is returned instead.
                try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    ).newInstance(
                        looper,
                        null,
                        true
                    )
                } catch (ignored: NoSuchMethodException) {
                    // Hidden constructor absent. Fall back to non-async constructor.
                    Handler(looper)
                }
            }
        }
}
