package unnamed

import android.content.Context
import android.graphics.SurfaceTexture
import android.net.Uri
import android.view.Surface
import android.view.View
import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.constraintlayout.motion.widget.ViewTransition
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.zalvirex.showroom.adapters.CartProductAdapter
import com.zalvirex.showroom.adapters.MPCartProductAdapter
import com.zalvirex.showroom.fragments.MyFavoritesFragment
import com.zalvirex.showroom.tracking.GAWrapper
import com.zalvirex.showroom.tracking.`GAWrapper$onFirstOpen$1$1$1`
import java.util.Arrays
import java.util.Objects

/**
 * One Runnable type that covers many actions. The secondary constructor that is called fixes the
 * kind, and the kind decides which casts run() applies to first and second.
 */
class TabSelectRunnable private constructor(@JvmField val kind: Int, @JvmField val first: Any, @JvmField val second: Any) :
    Runnable {

    constructor(context: Context, gaWrapper: GAWrapper) : this(18, context, gaWrapper)

    constructor(context: Context, value: String) : this(19, context, value)

    constructor(pool: TrustedWebActivityServiceConnectionPool, uri: Uri) : this(0, pool, uri)

    constructor(transition: ViewTransition, views: Array<View>) : this(1, transition, views)

    constructor(dispatcher: com.google.android.exoplayer2.audio.c.a, value: String) : this(4, dispatcher, value)

    constructor(reference: DefaultDrmSessionManager.d, format: com.google.android.exoplayer2.l) : this(5, reference, format)

    constructor(player: com.google.android.exoplayer2.i, update: com.google.android.exoplayer2.k.d) : this(2, player, update)

    constructor(playerInternal: com.google.android.exoplayer2.k, message: com.google.android.exoplayer2.t) : this(3, playerInternal, message)

    constructor(period: com.google.android.exoplayer2.source.n, seekMap: com.google.android.exoplayer2.extractor.o) : this(7, period, seekMap)

    constructor(dispatcher: com.google.android.exoplayer2.video.e.a, data: VideoEventData) : this(10, dispatcher, data)

    constructor(dispatcher: com.google.android.exoplayer2.video.e.a, error: Exception) : this(12, dispatcher, error)

    constructor(dispatcher: com.google.android.exoplayer2.video.e.a, value: String) : this(11, dispatcher, value)

    constructor(adapter: CartProductAdapter, product: CartProduct) : this(14, adapter, product)

    constructor(adapter: MPCartProductAdapter, product: MPCartProduct) : this(15, adapter, product)

    constructor(countdown: CountdownRunner, action: Runnable) : this(6, countdown, action)

    constructor(tab: String, fragment: MyFavoritesFragment) : this(16, tab, fragment)

    constructor(observer: StateObserver, listener: StateObserver.Listener) : this(9, observer, listener)

    constructor(holder: VideoSurfaceHolder, texture: SurfaceTexture) : this(13, holder, texture)

    /**
     * Kind 19 takes the else branch, so any kind without its own branch is treated as a Context
     * and a String.
     */
    override fun run() {
        // Each kind runs the action for the pair of values it was built with.
        when (kind) {

            0 -> handle((first as TrustedWebActivityServiceConnectionPool), (second as Uri))

            1 -> handle((first as ViewTransition), (second as Array<View>))

            2 -> handle((first as com.google.android.exoplayer2.i), (second as com.google.android.exoplayer2.k.d))

            3 -> handle((first as com.google.android.exoplayer2.k), (second as com.google.android.exoplayer2.t))

            4 -> handle((first as com.google.android.exoplayer2.audio.c.a), (second as String))

            5 -> handle((first as DefaultDrmSessionManager.d), (second as com.google.android.exoplayer2.l))

            6 -> handle((first as CountdownRunner), (second as Runnable))

            7 -> handle((first as com.google.android.exoplayer2.source.n), (second as com.google.android.exoplayer2.extractor.o))

            8 -> handle((first as EventListenerList.Entry), (second as com.google.android.exoplayer2.source.j.a))

            9 -> handle((first as StateObserver), (second as StateObserver.Listener))

            10 -> handle((first as com.google.android.exoplayer2.video.e.a), (second as VideoEventData))

            11 -> handle((first as com.google.android.exoplayer2.video.e.a), (second as String))

            12 -> handle((first as com.google.android.exoplayer2.video.e.a), (second as Exception))

            13 -> handle((first as VideoSurfaceHolder), (second as SurfaceTexture))

            14 -> handle((first as CartProductAdapter), (second as CartProduct))

            15 -> handle((first as MPCartProductAdapter), (second as MPCartProduct))

            16 -> handle((first as String), (second as MyFavoritesFragment))

            17 -> handle((first as UriResultHandler), (second as Uri))

            18 -> handle((first as Context), (second as GAWrapper))

            else -> handle((first as Context), (second as String))

        }
    }

    private fun handle(pool: TrustedWebActivityServiceConnectionPool, uri: Uri) {
        TrustedWebActivityServiceConnectionPool.a(pool, uri)
    }

    private fun handle(transition: ViewTransition, views: Array<View>) {
        ViewTransition.a(transition, views)
    }

    /**
     * Applies an update only once w has been brought down to zero. Until then, d/e and f/g are
     * recorded on player and kept for the call that reaches zero.
     */
    private fun handle(player: com.google.android.exoplayer2.i, update: com.google.android.exoplayer2.k.d) {
        // Example: if w is 3 and c is 2, w becomes 1 and nothing else below is applied yet.
        player.w -= update.c
        val pendingAcks = player.w
        if (update.d) {
            player.x = update.e
            player.y = true
        }
        if (update.f) {
            player.z = update.g
        }
        // Only the call that clears the pending count applies the timeline and notifies through
        // v0.
        if (pendingAcks == 0) {
            val newTimeline = update.b.timeline
            if (!player.D.timeline.q() && newTimeline.q()) {
                player.E = -1
                player.F = 0L
            }
            if (!newTimeline.q()) {
                val timelines = Arrays.asList(*(newTimeline as PlaylistTimeline).childTimelines)
                // The check requires one child timeline for each entry of l, because entries are
                // paired by index.
                com.google.android.exoplayer2.util.a.d(timelines.size == player.l.size)
                for (index in timelines.indices) {
                    player.l[index].b = timelines[index]
                }
            }
            var positionChanged = true
            // -9223372036854775807L marks an unset time
            var discontinuityPositionUs = -9223372036854775807L
            // y is set only by an update with d true. It is cleared again before v0, so each
            // applied batch starts without it.
            if (player.y) {
                // If the period and start position match the current ones, no discontinuity is
                // reported and the position stays unset.
                if (update.b.periodId == player.D.periodId && update.b.startPositionUs == player.D.positionUs) {
                    positionChanged = false
                }
                if (positionChanged) {
                    if (!newTimeline.q() && !update.b.periodId.a()) {
                        val playbackInfo = update.b
                        discontinuityPositionUs = player.n0(newTimeline, playbackInfo.periodId, playbackInfo.startPositionUs)
                    } else {
                        discontinuityPositionUs = update.b.startPositionUs
                    }
                }
            } else {
                discontinuityPositionUs = -9223372036854775807L
                positionChanged = false
            }
            player.y = false
            player.v0(update.b, 1, player.z, false, positionChanged, player.x, discontinuityPositionUs, -1)
        }
    }

    /**
     * run() cannot throw checked exceptions, so the ExoPlaybackException is logged and then
     * rethrown wrapped in a RuntimeException.
     */
    private fun handle(playerInternal: com.google.android.exoplayer2.k, message: com.google.android.exoplayer2.t) {
        try {
            playerInternal.b(message)

        } catch (e: ExoPlaybackException) {
            com.google.android.exoplayer2.util.e.a("Unexpected error delivering message on external thread.", e)
            throw RuntimeException(e)

        }
    }

    private fun handle(dispatcher: com.google.android.exoplayer2.audio.c.a, value: String) {
        dispatcher.b.x(value)
    }

    /**
     * Does nothing when p is zero or d is already set. Otherwise it assigns c and adds the
     * reference to n.
     */
    private fun handle(reference: DefaultDrmSessionManager.d, format: com.google.android.exoplayer2.l) {

        val manager = reference.`this$0`
        if (manager.p == 0 || reference.d) return
        val looper = manager.t
        // t must be non-null at this point; requireNonNull throws a NullPointerException before e
        // is called.
        Objects.requireNonNull(looper)
        reference.c = manager.e(looper, reference.b, format, false)
        reference.`this$0`.n.add(reference)
    }

    /**
     * Every call decrements the count under the lock, so calls from several threads cannot lose an
     * update. The action runs while the lock is still held.
     */
    private fun handle(countdown: CountdownRunner, action: Runnable) {
        synchronized(countdown.lock) {
            if (countdown.isDone) return
            countdown.pendingCount--

            if (countdown.pendingCount <= 0) {
                if (countdown.pendingCount < 0)
                    countdown.fail(IllegalStateException())
                else {
                    countdown.complete()
                    // An IllegalStateException from the action is passed to fail as it is. Any
                    // other exception is wrapped in a new IllegalStateException first.
                    try {
                        action.run()
                    } catch (e: IllegalStateException) {
                        countdown.fail(e)
                    } catch (e: Exception) {
                        countdown.fail(IllegalStateException(e))
                    }

                }
            }
        }

    }

    /**
     * When h0 is set, o0 gets a fixed map built from the unset time and 0 instead of seekMap. p0
     * always comes from seekMap.
     */
    private fun handle(period: com.google.android.exoplayer2.source.n, seekMap: com.google.android.exoplayer2.extractor.o) {

        // -9223372036854775807L marks an unset time
        period.o0 = if (period.h0 != null) com.google.android.exoplayer2.extractor.o.b(-9223372036854775807L, 0L) else seekMap
        period.p0 = seekMap.h()

        // q0 is true only when v0 is -1 and the seek map reports the unset time. That choice makes
        // r0 either 7 or 1.
        period.q0 = period.v0 == -1L && seekMap.h() == -9223372036854775807L
        period.r0 = if (period.q0) 7 else 1

        (period.g_3 as com.google.android.exoplayer2.source.o).v(period.p0, seekMap.c(), period.q0)

        // x() runs only while l0 is false.
        if (!period.l0) {

            period.x()

        }
    }

    private fun handle(entry: EventListenerList.Entry, dispatcher: com.google.android.exoplayer2.source.j.a) {

        throw NullPointerException()

    }

    /**
     * The state is read under the lock, but the listener is called after the lock is released, so
     * the listener runs without holding it.
     */
    private fun handle(observer: StateObserver, listener: StateObserver.Listener) {

        var state: Int

        synchronized(observer.lock) {
            state = observer.state
        }
        listener.onStateChanged(state)
    }

    private fun handle(dispatcher: com.google.android.exoplayer2.video.e.a, data: VideoEventData) {

        dispatcher.b.a(data)
    }

    private fun handle(dispatcher: com.google.android.exoplayer2.video.e.a, value: String) {

        dispatcher.b.i(value)
    }

    private fun handle(dispatcher: com.google.android.exoplayer2.video.e.a, error: Exception) {

        dispatcher.b.Y(error)
    }


    /**
     * The new surface is stored before listeners are told about it. The old texture and surface,
     * if any, are released only afterwards. On the first call both may be null and are skipped.
     */
    private fun handle(holder: VideoSurfaceHolder, texture: SurfaceTexture) {
        val oldTexture = holder.surfaceTexture
        val surface = holder.surface
        val surface2 = Surface(texture)
        holder.surfaceTexture = texture
        holder.surface = surface2
        for (videoSurfaceListener in holder.listeners) {
            videoSurfaceListener.onVideoSurfaceCreated(surface2)
        }
        oldTexture?.release()
        surface?.release()
    }

    /**
     * indexOf returns -1 when the product is not in products, and that value is passed to j
     * unchanged.
     */
    private fun handle(adapter: CartProductAdapter, product: CartProduct) {
        adapter.j(adapter.products.indexOf(product))
    }


    private fun handle(adapter: MPCartProductAdapter, product: MPCartProduct) {
        adapter.onProductCtaClickListener.invoke(product, false)
    }


    /**
     * Only "products" (page 0) and "sales" (page 1) change the page. Any other tab, or a null
     * binding, leaves the pager as it is.
     */
    private fun handle(tab: String, fragment: MyFavoritesFragment) {

        if (tab == "products") {
            fragment.binding?.viewPager?.setCurrentItem(0);
        } else if (tab == "sales") {
            fragment.binding?.viewPager?.setCurrentItem(1);
        }
    }

    private fun handle(handler: UriResultHandler, uri: Uri) {

        handler.onResult.invoke(uri)
    }

    private fun handle(context: Context, gaWrapper: GAWrapper) {
        GAWrapper.reportAppOpen(context, gaWrapper)
    }


    private fun handle(context: Context, value: String) {

        `GAWrapper$onFirstOpen$1$1$1`.handleFirstOpen(context, value)
    }
}
