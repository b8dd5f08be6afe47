package com.cybevel.holo2.exposed

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.cybevel.holo2.R
import com.cybevel.holo2.databinding.HoloViewBinding

/**
 * Holoview: a view combining [ImageView] and [StyledPlayerView]
 * - declare in xml following the `HoloView` styleable
 */
class HoloView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyle, defStyleRes) {

    /**
     * Assigned first in init, so the inner views can be touched by every later method.
     */
    private lateinit var binding: HoloViewBinding

    /**
     * Represents whether images are displayed in the inner zoomable image view
     */
    var zoomable: Boolean = false
    /**
     * Represents the image to set on this holo view
     */
    private var srcCompat: Int = -1
    /**
     * Represents the method used to scale images
     */
    private var scaleType = ImageView.ScaleType.FIT_CENTER
    /**
     * Represents the tint to display on top image
     */
    private var tint: ColorStateList? = null

    init {
        // inflate internal views
        binding = HoloViewBinding.inflate(LayoutInflater.from(context), this)
        scaleType = ImageView.ScaleType.FIT_CENTER
        srcCompat = -1

        // parse particular attributes from xml file, such as `scaleType`, `srcCompact`, `tint`, ...
        attrs?.let {
            // Everything below, including init() and the inner sizing, runs only when the view is
            // built from XML.
            context.obtainStyledAttributes(attrs, R.styleable.HoloView).let { styledAttributes ->
                zoomable = styledAttributes.getBoolean(R.styleable.HoloView_zoomable, zoomable)
                // app:srcCompat wins; android:src is read only when srcCompat is absent. -1 means
                // no image.
                srcCompat = (styledAttributes.getResourceId(R.styleable.HoloView_srcCompat, -1)
                    .takeIf { it != -1 }
                    ?: styledAttributes.getResourceId(R.styleable.HoloView_android_src, -1))
                // -1 when android:scaleType is absent, which toScaleType maps to FIT_CENTER.
                scaleType = styledAttributes.getInt(R.styleable.HoloView_android_scaleType, -1)
                    .toScaleType()
                tint = styledAttributes.getColorStateList(R.styleable.HoloView_tint)

                // Runs before any stub is inflated, so the zoomable and video views are still null
                // unless showImage inflates one.
                init()

                // set dimensions using `layout_width` and `layout_height` attributes
                setInnerLayoutParams(
                    getInnerViewDimensions(
                        attrs,
                        "layout_width",
                        android.R.attr.layout_width
                    ),
                    getInnerViewDimensions(
                        attrs,
                        "layout_height",
                        android.R.attr.layout_height
                    )
                )

                // Recycled last, because init() and the sizing above still read from the same
                // construction pass.
                styledAttributes.recycle()
            }
        }
    }

    /**
     * Initializing newly instantiated stubbed views
     */
    private fun initStubs() {
        // Re-applying the current params goes through the override below, which sizes the newly
        // inflated views. If params are still null, this does nothing.
        setLayoutParams(layoutParams) // reset dimensions to new views
        // Applies scale type, source and tint to the view that was just inflated.
        init(true)
    }

    /**
     * Helper to assign [scaleType], [srcCompat] and [tint].
     * [shouldIncludeOnStubs] tells whether the source and tint go to the zoomable image
     * instead of the regular image
     */
    private fun init(shouldIncludeOnStubs: Boolean = false) {
        scaleType(scaleType)
        videoView(false)?.apply {
            setShowRewindButton(false)
            setShowFastForwardButton(false)
        }

        // Targets one image only: the zoomable image for a stub inflation, otherwise the regular
        // image.
        listOf(
            if (shouldIncludeOnStubs) zoomableImageView(false) else binding.imageViewInternal
        ).forEach { image ->
            srcCompat.takeIf { it != -1 }
                ?.apply {
                    // The target may be null when its stub has not been inflated yet.
                    image?.setImageResource(srcCompat)
                    if (!shouldIncludeOnStubs) {
                        // With zoomable set, showImage inflates the zoomable stub, which re-enters
                        // init(true) through initStubs. This is skipped in the layout editor.
                        if (!isInEditMode) showImage()
                    }
                }
            tint?.let { tint ->
                image?.apply {
                    ImageViewCompat.setImageTintList(this, tint)
                }
            }
        }
    }

    /**
     * Clear inner media (if any).
     */
    fun clear() {
        // Does nothing if the player view was never inflated or has no player.
        videoView(false)?.player?.apply {
            stop()
            release()
        }
    }

    /**
     * Get inner [ImageView].
     */
    fun imageView(): AppCompatImageView = if (zoomable) {
        // The first call inflates the zoomable stub; later calls find the view that is already
        // inflated.
        zoomableImageView(true)!!
    } else {
        binding.imageViewInternal
    }

    /**
     * Change the scale type for the image and the video bounds.
     */
    fun scaleType(value: ImageView.ScaleType) {
        this.scaleType = value
        listOf(
            binding.imageViewInternal,
            zoomableImageView(false)
        ).forEach { it?.scaleType = value }
        // Skipped in the layout editor. Unmapped scale types fall back to RESIZE_MODE_FIT.
        if (!isInEditMode) videoView(false)?.apply {
            setResizeMode(
                when (value) {
                    ImageView.ScaleType.CENTER_CROP -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    ImageView.ScaleType.FIT_START -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                    ImageView.ScaleType.FIT_END -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
                    ImageView.ScaleType.FIT_XY -> AspectRatioFrameLayout.RESIZE_MODE_FILL
                    else -> AspectRatioFrameLayout.RESIZE_MODE_FIT
                }
            )
        }
    }

    /**
     * Overridden in order to resize inner views accordingly.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // A null value is ignored entirely and super is not called.
        params ?: return
        super.setLayoutParams(params)
        setInnerLayoutParams(params.width, params.height)
    }

    /**
     * Change layout params accordingly to [HoloView].
     */
    private fun setInnerLayoutParams(width: Int, height: Int) {
        // Any value other than WRAP_CONTENT becomes MATCH_PARENT. For example, a width of 300px
        // makes the inner views fill the HoloView, which keeps the 300px itself.
        val w = if (width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }
        val h = if (height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }
        listOf(
            binding.imageViewInternal,
            zoomableImageView(false),
            videoView(false)
        ).forEach {
            it ?: return@forEach
            // The inner views must hold FrameLayout params, otherwise this cast throws.
            // Reassigning them requests a new layout.
            it.layoutParams = (it.layoutParams as LayoutParams)
                .apply {
                    this.width = w
                    this.height = h
                }
        }
    }

    /**
     * Show the inner [ImageView] only.
     */
    fun showImage() {
        binding.imageViewInternal.visibility = if (zoomable) GONE else VISIBLE
        // Inflates the zoomable stub only when zoomable is set.
        zoomableImageView(zoomable)?.visibility = if (zoomable) VISIBLE else GONE
        videoView(false)?.visibility = View.GONE
    }

    /**
     * Read the `layout_width` or `layout_height` ([name], [attr]) given in xml, in pixels or
     * MATCH_PARENT/WRAP_CONTENT.
     */
    private fun getInnerViewDimensions(attrs: AttributeSet, name: String, attr: Int): Int =
        context.obtainStyledAttributes(attrs, intArrayOf(attr)).run {
            getLayoutDimension(0, name).also { recycle() }
        }

    /**
     * Map an `android:scaleType` attribute value to [ImageView.ScaleType].
     */
    private fun Int.toScaleType(): ImageView.ScaleType = when (this) {
        // These keys are the android:scaleType enum values. Unknown values fall back to
        // FIT_CENTER.
        3 -> ImageView.ScaleType.FIT_CENTER
        7 -> ImageView.ScaleType.CENTER_INSIDE
        6 -> ImageView.ScaleType.CENTER_CROP
        5 -> ImageView.ScaleType.CENTER
        4 -> ImageView.ScaleType.FIT_END
        2 -> ImageView.ScaleType.FIT_START
        1 -> ImageView.ScaleType.FIT_XY
        0 -> ImageView.ScaleType.MATRIX
        else -> ImageView.ScaleType.FIT_CENTER
    }

    @Suppress("MemberVisibilityCanBePrivate")
    private val zoomableImageView: AppCompatImageView?
        get() = findViewById(R.id.zoomableImageViewInternal)

    private fun zoomableImageView(shouldInit: Boolean): AppCompatImageView? =
        if (shouldInit) {
            // A ViewStub leaves the hierarchy after inflate, so only the first call finds it.
            // Later calls fall through to the lookup by the inflated view's id.
            findViewById<ViewStub?>(R.id.zoomableImageViewInternalStub)
                ?.inflate()
                ?.let { view ->
                    initStubs()
                    view as AppCompatImageView
                }
        } else {
            null
        } ?: zoomableImageView

    /**
     * Show the inner [StyledPlayerView] only.
     */
    fun showVideo() {
        binding.imageViewInternal.visibility = View.GONE
        zoomableImageView(false)?.visibility = View.GONE
        // The first call inflates the player view.
        videoView(true)?.visibility = View.VISIBLE
    }

    /**
     * Inflates the player view on demand and throws if it cannot be found.
     */
    fun videoView() = videoView(true)!!

    /**
     * Get inner [StyledPlayerView].
     */
    private fun videoView(initializeIfNeeded: Boolean): StyledPlayerView? =
        if (initializeIfNeeded) {
            // The stub is found only once; initStubs runs before the view is returned, so it
            // already has its size and settings.
            findViewById<ViewStub?>(R.id.videoViewInternalStub)
                ?.inflate()
                ?.let { view ->
                    initStubs()
                    view as StyledPlayerView
                }
        } else {
            null
        } ?: findViewById(R.id.videoViewInternal)
}
