/*
 * Holds one camera's capabilities as an immutable record whose properties Gson writes under the
 * snake_case keys given by SerializedName, and exposes it to the collection code through
 * IDataModel.
 */
package com.belnevio.sse.datacollection.snapshots.models

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.datacollection.IDataModel
import com.belnevio.sse.serialization.annotations.SerializeNull

/**
 * The frame rates and ISO values are nullable and default to null, so callers may omit them; only
 * those three carry the SerializeNull field annotation.
 */
data class CameraInfoModel(
		@SerializedName("camera_id") val cameraId: Int,
		@SerializedName("lens_facing") val lensFacing: String,
		@SerializedName("max_resolution_width") val maxResolutionWidth: Int,
		@SerializedName("max_resolution_height") val maxResolutionHeight: Int,
		@field:SerializeNull @SerializedName("min_frame_rate") val minFrameRate: Int? = null,
		@field:SerializeNull @SerializedName("max_frame_rate") val maxFrameRate: Int? = null,
		@SerializedName("max_zoom_factor") val maxZoomFactor: Float,
		@field:SerializeNull @SerializedName("iso_values") val isoValues: String? = null,
		@SerializedName("auto_focus_supported") val autoFocusSupported: Boolean,
		@SerializedName("auto_exposure_lock_supported") val autoExposureLockSupported: Boolean,
		@SerializedName("flash_supported") val flashSupported: Boolean,
		@SerializedName("face_detection_supported") val faceDetectionSupported: Boolean,
		@SerializedName("ev_compensation_supported") val evCompensationSupported: Boolean,
		@SerializedName("ev_metering_supported") val evMeteringSupported: Boolean
): IDataModel {

	/**
	 * Returns this same instance typed as CameraInfoModel, so no copy is made.
	 */
	override fun cast(): CameraInfoModel = this
}
