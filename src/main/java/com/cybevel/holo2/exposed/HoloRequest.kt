package com.cybevel.holo2.exposed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.cybevel.holo2.core.exposed.buildRawMediaSource
import com.cybevel.holo2.core.exposed.getMimeType
import com.cybevel.holo2.core.exposed.resourceUri
import com.bumptech.glide.RequestManager
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import java.io.File

/**
 * Request builder for loading a resource into [HoloView].
 *
 * @property holoView View to load the resource in.
 *
 * @property fragment [Fragment] to start the load with.
 *
 * @property fragmentActivity [FragmentActivity] to start the load with.
 * You should prefer providing a [HoloView] instead where the request will be automatically
 * cancelled when the View is detached or recycled.
 *
 * @property context [Context] to start the load with.
 * You should prefer providing a [HoloView] instead where the request will be automatically
 * cancelled when the View is detached or recycled.
 */
class HoloRequest internal constructor(
    private val holoView: HoloView? = null,
    val fragment: Fragment? = null,
    val fragmentActivity: FragmentActivity? = null,
    val context: Context? = null,
    val downloadOnly: Boolean = false
) {
    // 1 for an image, 2 for a video, 0 or less to detect it from the mime type
    private var type = 0
    private var tint = 0
    private var placeholderResourceId = 0
    private var errorResourceId = 0
    private var stringData: String? = null
    private var resourceData: Int? = null
    private var fileData: File? = null
    private var showControls = false
    private var volume = 0f
    private var circleCrop = false
    private var dontTransform = false
    private var waitForLayout = false
    private var transition = true
    private var zoomable = false

    private var errorScaleType: ImageView.ScaleType? = null
    private var successScaleType: ImageView.ScaleType? = null

    private var onSuccess: (holoController: HoloController) -> Unit = { }
    private var onError: (exception: Throwable?) -> Unit = { }
    private var onAlways: () -> Unit = { }

    /**
     * The view's context is preferred, then the activity, the fragment and the explicit context.
     * This throws when none is set.
     */
    private fun context(): Context {
        return holoView?.context
            ?: fragmentActivity
            ?: fragment?.context
            ?: context
            ?: throw Throwable("No context available.")
    }

    private fun imageOrVideo(): Int {
        val mimeType = mimeType()

        // Any type not listed here, a null one included, is loaded as an image.
        return when (mimeType in listOf(
            "video/*",
            "video/mp4",
            "video/quicktime",
            "video/mpeg",
            "video/webm",
            "audio/*",
            "audio/mpeg",
            "audio/webm",
            "audio/x-wav",
            "audio-wav"
        )) {
            true -> 2
            false -> 1
        }
    }

    private fun loadImageInternal() {
        val urlStr = stringData
        val rawId = resourceData
        val uri = fileData

        // With no fragment, activity, context or view, nothing loads and no callback runs.
        val requestManager = requestManager() ?: return

        // Data is checked in this order, and a setter never clears the others, so a string always
        // wins. With no data, nothing loads and no callback runs.
        val builder = when {
            urlStr != null -> { requestManager.load(urlStr) }
            rawId != null -> {
                // Skipping the memory cache lets a local resource follow a locale change
                requestManager.load(rawId).skipMemoryCache(true)
            }
            uri != null -> { requestManager.load(uri) }
            else -> { return }
        }.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                exception: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                // The scale type is applied before the callbacks, so they see the final one.
                errorScaleType?.let { holoView?.scaleType(it) }
                onError(exception)
                onAlways.invoke()
                // Returning false lets Glide still apply the error drawable to the target.
                return false
            }

            override fun onResourceReady(
                drawable: Drawable,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                successScaleType?.let { holoView?.scaleType(it) }
                onSuccess(HoloController(drawable = drawable))
                onAlways.invoke()
                return false
            }
        })

        // A download-only load has no target. View options are skipped, but the listener callbacks
        // still run.
        if (downloadOnly) {
            builder.submit()
        } else {
            holoView ?: return
            holoView.zoomable = zoomable
            holoView.showImage()

            if (tint != 0)
                // The color resource is resolved once into a single-color tint list.
                ImageViewCompat.setImageTintList(holoView.imageView(), ColorStateList.valueOf(ContextCompat.getColor(holoView.context, tint)))

            val crossFadeDuration = 100
            // The scale type is read before loading because it decides below whether to
            // cross-fade.
            val scaleType = holoView.imageView().scaleType

            if (placeholderResourceId != 0) builder.placeholder(placeholderResourceId)

            // Without a placeholder, images always cross-fade over 100 ms. With one, only
            // CENTER_CROP and FIT_XY cross-fade, with the other factory flag.
            if (transition) if (placeholderResourceId == 0) {
                builder.transition(DrawableTransitionOptions.withCrossFade(
                    DrawableCrossFadeFactory.Builder(crossFadeDuration).setCrossFadeEnabled(false)
                ))
            } else {
                // Cross-fading over a placeholder distorts images that don't fill the whole view
                if (listOf(
                        ImageView.ScaleType.CENTER_CROP,
                        ImageView.ScaleType.FIT_XY
                    ).contains(scaleType)
                ) {
                    builder.transition(DrawableTransitionOptions.withCrossFade(
                        DrawableCrossFadeFactory.Builder(crossFadeDuration).setCrossFadeEnabled(true)
                    ))
                }
            }

            if (errorResourceId != 0) builder.error(errorResourceId)

            if (dontTransform) builder.dontTransform()
            if (circleCrop) {
                // The optional crop covers static drawables; animated WebP needs its own
                // transformation.
                builder.optionalCircleCrop()
                builder.optionalTransform(
                    WebpDrawable::class.java,
                    WebpDrawableTransformation(CircleCrop())
                )
            }

            val target = when (waitForLayout) {
                // The target is held back until the view has been laid out and has a size.
                true -> builder.into(DrawableImageViewTarget(holoView.imageView()).waitForLayout())
                false -> builder.into(holoView.imageView())
            }

            // Clear the request when the view is detached
            target.clearOnDetach()
        }
    }

    private fun loadInternal() {
        // Without a view, only download-only requests go on.
        if (holoView == null && !downloadOnly) return

        holoView?.clear()

        // The detected type is stored, so a reused request keeps it and skips detection.
        if (type <= 0) type = imageOrVideo()

        when (type) {
            1 -> loadImageInternal()
            2 -> loadVideoInternal()
        }
    }

    private fun loadVideoInternal() {
        val urlStr = stringData
        val rawId = resourceData
        val uri = fileData
        // A video needs a view, so a download-only video load throws instead of returning.
        if (downloadOnly) throw Throwable("[Holo] Video resource not supported without HoloView")
        holoView ?: return

        holoView.showVideo()

        // Each video load builds a new player. It is released on ON_DESTROY only when a lifecycle
        // owner is found.
        val player = SimpleExoPlayer.Builder(holoView.context).build()

        // The video loops forever.
        player.repeatMode = Player.REPEAT_MODE_ALL

        // The volume is 0 unless withAudio() was called, so videos start muted.
        player.setVolume(volume)

        when {
            urlStr != null -> player.setMediaItem(MediaItem.fromUri(urlStr))
            // Raw resources go through a built media source instead of a URI media item.
            rawId != null -> player.setMediaSource(context().buildRawMediaSource(rawId))
            uri != null -> player.setMediaItem(MediaItem.fromUri(Uri.fromFile(uri)))
            else -> { return }
        }

        player.prepare()
        player.playWhenReady = true

        (fragment ?: fragmentActivity ?: holoView.context ?: context).let { it as? LifecycleOwner }
            ?.let { it.lifecycle?.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_START)
                fun onStart() {
                    // With controls shown, playback is not resumed on start, so a pause made
                    // through the controls stays.
                    if (!showControls) player.playWhenReady = true
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                fun onStop() {
                    // The player is paused on stop so nothing plays in the background.
                    player.playWhenReady = false
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    // Once released, the player cannot be reused; a new load creates another.
                    player.stop()
                    player.release()
                }
            })
        }

        holoView.videoView().player = player
        holoView.videoView().useController = showControls

        // onSuccess runs right after prepare, before any frame is ready. Video loads never call
        // onError here; onAlways runs right after onSuccess.
        onSuccess.invoke(HoloController(exoPlayer = player))
        onAlways.invoke()
    }

    private fun mimeType(): String? {
        val candidateStr = stringData?.let {
            // Only the first extension of a chain is used, followed by an end or a query. For
            // "clip.mp4?t=3" the group is ".mp4", which maps to "video/mp4"; for "a.b.webm" the
            // group is ".b".
            Regex("(\\.\\w+)(\\.\\w+)*(?:$|\\?)").find(it)?.groups?.get(1)?.value?.run {
                MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(this.removePrefix("."))
            }
        }

        // The mime type comes from the string first, then the resource, then the file. Null means
        // none could be found.
        return candidateStr ?: ((resourceData?.let {
            context().getMimeType(context().resourceUri(it))
        }) ?: fileData?.let { this.context().getMimeType(Uri.fromFile(it)) })
    }

    /**
     * Glide is scoped to the fragment first and the view last, the reverse of context(), so the
     * load follows that owner's lifecycle.
     */
    private fun requestManager(): RequestManager? = when {
        fragment != null -> Glide.with(fragment)
        fragmentActivity != null -> Glide.with(fragmentActivity)
        context != null -> Glide.with(context)
        holoView != null -> Glide.with(holoView)
        else -> null
    }

    /**
     * Forces the resource to be loaded as an image (1) or a video (2) instead of detecting it from its mime type.
     */
    fun asType(type: Int): HoloRequest {
        this.type = type
        return this
    }
    /**
     * Crops the loaded image into a circle, animated WebP images included.
     */
    fun circleCrop(): HoloRequest {
        circleCrop = true
        return this
    }
    /**
     * Disables any transformation which [Glide] could apply itself.
     */
    fun dontTransform(): HoloRequest {
        dontTransform = true
        return this
    }
    /**
     * Sets the resource to display if a load fails.
     */
    fun error(@DrawableRes resourceId: Int): HoloRequest {
        errorResourceId = resourceId
        return this
    }

    /**
     * Sets the scale type (see [ScaleType]) to use if the load succeeds or fails
     */
    fun errorScaleType(errorScaleType: ImageView.ScaleType, successScaleType: ImageView.ScaleType): HoloRequest {
        this.errorScaleType = errorScaleType
        this.successScaleType = successScaleType
        return this
    }
    /**
     * Loads the int resource you have provided directly into the [HoloView].
     */
    fun load(@RawRes @DrawableRes resourceId: Int?) {
        resourceData = resourceId
        loadInternal()
    }

    /**
     * Does not apply any [TransitionFactory] to transition between images.
     */
    fun noTransition(): HoloRequest {
        transition = false
        return this
    }

    /**
     * Sets the method to execute when the load terminates (successfully or not) (defaults to noop).
     */
    fun onAlways(onAlways: () -> Unit): HoloRequest {
        this.onAlways = onAlways
        return this
    }

    /**
     * Sets the method to execute when the load terminates unsuccessfully (defaults to noop).
     */
    fun onError(onError: (exception: Throwable?) -> Unit): HoloRequest {
        this.onError = onError
        return this
    }

    /**
     * Sets the method to execute when the load terminates successfully (defaults to noop).
     */
    fun onSuccess(onSuccess: (holoController: HoloController) -> Unit): HoloRequest {
        this.onSuccess = onSuccess
        return this
    }

    /**
     * Sets the resource to display while the load or retrieval is happening.
     */
    fun placeholder(@DrawableRes resourceId: Int): HoloRequest {
        placeholderResourceId = resourceId
        return this
    }

    /**
     * Shows or hides the player controls. Only valid for video content.
     *
     * @param [showControls] Boolean representing whether to show the controls (or not).
     */
    fun showControls(showControls: Boolean): HoloRequest {
        this.showControls = showControls
        return this
    }

    /**
     * Tints the loaded resource, using [ColorRes] as a [ColorInt].
     */
    fun tint(@ColorRes colorRes: Int): HoloRequest {
        tint = colorRes
        return this
    }

    /**
     * Wait for the [HoloView] to have a size before loading the resource into it.
     */
    fun waitForLayout(): HoloRequest {
        waitForLayout = true
        return this
    }

    /**
     * Sets the audio volume as 1
     */
    fun withAudio(): HoloRequest {
        volume = 1f
        return this
    }


    /**
     * Loads the [File] you have provided directly into the [HoloView].
     */
    fun load(file: File) {
        fileData = file
        loadInternal()
    }


    /**
     * Makes the loaded image zoomable.
     */
    fun zoomable(zoomable: Boolean = true): HoloRequest {
        this.zoomable = zoomable
        return this
    }

    /**
     * Loads the [String]-represented resource you have provided directly into the [HoloView].
     */
    fun load(uri: String?) {
        // A null string is stored as empty so the request still takes the string branch and never
        // falls back to resource or file data.
        stringData = uri ?: ""
        loadInternal()
    }
}
