/*
 * Collects one screen-info model per display reported by the display service. If that lookup
 * throws, it falls back to the window manager's default display. A single DisplayMetrics object is
 * filled from each display's real metrics and combined with the theme's action-bar height. On
 * Android 10 and later it also adds the night-mode setting.
 */
package com.belnevio.sse.datacollection.snapshots

import android.R
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.hardware.display.DisplayManager
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import android.view.Surface
import android.view.WindowManager
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.IDataModel
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.datacollection.snapshots.models.ScreenInfoModel

/**
 * Current screen properties
 */
internal object ScreenInfoSnapshot : ISnapshot {

    override fun capture(): IDataModel {
        return captureModels()
    }


    /**
     * A null display or an unrecognised rotation value gives the fallback label.
     */
    private fun getOrientation(display: Display?): String {
        return when(display?.rotation) {
            Surface.ROTATION_0 -> "portrait"
            Surface.ROTATION_90 -> "landscape_right"
            Surface.ROTATION_180 -> "portrait_upside_down"
            Surface.ROTATION_270 -> "landscape_left"
            else -> "PORTRAIT_NORMAL"
        }
    }

    fun captureModels(): ModelListWrapper<ScreenInfoModel> {
        val screenInfoModels = mutableListOf<ScreenInfoModel>()

        // Reused for every display. When a display is null, getRealMetrics is skipped, so the
        // model carries the previous display's values, or the defaults for the first.
        val metrics = DisplayMetrics()
        val displays: List<Display?> = try {
            val displayManager = MMECore.instance.appContext.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager
            // The !! turns a missing DisplayManager into an exception, so the catch below also
            // handles that case.
            displayManager!!.displays.toList()
        } catch (ex: Exception) {
            val windowManager = MMECore.instance.appContext.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            // The fallback list always holds exactly one entry, which is null when no
            // WindowManager is available.
            listOf(windowManager?.defaultDisplay)
        }

        displays.forEach { display ->
            display?.getRealMetrics(metrics)
            val displaySize = Point(metrics.widthPixels, metrics.heightPixels)
            val attrs = MMECore.instance.appContext.obtainStyledAttributes(intArrayOf(R.attr.actionBarSize))
            // Index 0 is the single requested attribute, and -1 is returned when it is undefined.
            // For example, a 2400-pixel height with a 168-pixel action bar gives a usable height
            // of 2232, while a non-positive size leaves the height unchanged.
            val toolbarSize = attrs.getDimensionPixelSize(0, -1)
            attrs.recycle()

            var usableScreenHeight = metrics.heightPixels
            if (toolbarSize > 0) { usableScreenHeight -= toolbarSize }

            // Below API 29 the style is null. Otherwise the night bits of the app configuration
            // pick one of three labels, the same for every display.
            val mode: String? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                null
            } else {
                val configuration = MMECore.instance.appContext.resources.configuration
                when(configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_NO -> "nightmode_disabled"
                    Configuration.UI_MODE_NIGHT_YES -> "nightmode_enabled"
                    else -> "nightmode_undefined"
                }
            }

            screenInfoModels.add(
                ScreenInfoModel(
                    boundsHeight = displaySize.y,
                    boundsWidth = displaySize.x,
                    height = usableScreenHeight,
                    width = metrics.widthPixels,
                    colorDepth = 1,
                    orientation = getOrientation(display),
                    density = metrics.densityDpi,
                    densityDpi = metrics.density,
                    scaledDensity = metrics.scaledDensity,
                    xdpi = metrics.xdpi,
                    ydpi = metrics.ydpi,
                    userInterfaceStyle = mode
                )
            )
        }


        return ModelListWrapper(model = screenInfoModels)
    }

    override val snapshotType: Snapshots get() {
        return Snapshots.SCREEN
    }
}
