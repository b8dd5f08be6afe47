package com.belnevio.sse.datacollection.snapshots.models

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.datacollection.IDataModel

/**
 * Holds screen metrics for Gson serialization: annotated properties use the snake_case keys given,
 * while orientation, density, xdpi and ydpi keep their property names as keys. Every parameter has
 * a default, so an instance can be built with no arguments.
 */
data class ScreenInfoModel(
    @SerializedName("bounds_height")
    val boundsHeight: Int = 0,
    @SerializedName("bounds_width")
    val boundsWidth: Int = 0,
    @SerializedName("size_height")
    val height: Int = 0,
    @SerializedName("size_width")
    val width: Int = 0,
    @SerializedName("color_depth")
    val colorDepth: Int = 0,
    val orientation: String? = null,
    val density: Int = 0,
    @SerializedName("density_dpi")
    val densityDpi: Float = 0.0f,
    @SerializedName("scaled_density")
    val scaledDensity: Float = 0.0f,
    val xdpi: Float = 0.0f,
    val ydpi: Float = 0.0f,
    @SerializedName("user_interface_style")
    val userInterfaceStyle: String? = null,
) : IDataModel {
    /**
     * Returns this same instance with the concrete ScreenInfoModel type, so a caller holding it as
     * IDataModel can reach its fields without an explicit cast.
     */
    override fun cast(): ScreenInfoModel {
        return this
    }

}
