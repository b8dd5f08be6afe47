/*
 * Builds a list of per-camera capability records from the Camera2 service for the snapshot
 * framework. capture creates an empty list, populateCameraInfo fills it in place, and the list is
 * wrapped for return. Each camera id from CameraManager is read through its CameraCharacteristics,
 * and the private helpers each derive one field, using defaults such as 0, false or null when a
 * key is absent. Errors are passed to bio at two levels, so a camera that fails is left out while
 * the others are still collected.
 */
package com.belnevio.sse.datacollection.snapshots

import android.annotation.TargetApi
import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Build
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.models.CameraInfoModel
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.ext.bio

object CameraSnapshot : ISnapshot {
    override fun capture(): ModelListWrapper<CameraInfoModel> {
        val cameraInfos = mutableListOf<CameraInfoModel>()
        populateCameraInfo(cameraInfos)
        return ModelListWrapper(cameraInfos)
    }

    override val snapshotType: Snapshots get() = Snapshots.CAMERA_INFO

    /**
     * Reads only whether auto-exposure lock is available, and the caller stores this as
     * hasAutoExposure; a missing key counts as false.
     */
    private fun getAeLockSupported(characteristics: CameraCharacteristics): Boolean {
        return characteristics.get(CameraCharacteristics.CONTROL_AE_LOCK_AVAILABLE) ?: false
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun populateCameraInfo(cameraInfos: MutableList<CameraInfoModel>) {
        try {
            // If the system service is not a CameraManager, the method returns at once and capture
            // wraps an empty list.
            val cameraManager =
                MMECore.instance.appContext.getSystemService(Context.CAMERA_SERVICE)
                        as? CameraManager ?: return
            val cameraIds = cameraManager.cameraIdList ?: return

            // Each camera has its own try, so an exception for one id skips only that camera and
            // keeps the records already added.
            cameraIds.forEach { id: String ->
                try {
                    val characteristics: CameraCharacteristics =
                        cameraManager.getCameraCharacteristics(id)

                    val lensFacing = getLensFacing(characteristics)
                    val streamConfigMap =
                        characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    val resolution = getMaxResolution(streamConfigMap)
                    val (minFps, maxFps) = getMinMaxFps(characteristics, streamConfigMap)
                    val digitalZoom = characteristics.get(
                        CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM
                    ) ?: 0.0f
                    val isoRange = getIsoValues(characteristics)
                    val hasAutoFocus = characteristics.get(
                        CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES
                    )?.any { it == CameraCharacteristics.CONTROL_AF_MODE_AUTO } ?: false
                    val hasAutoExposure = getAeLockSupported(characteristics)
                    val hasFlash = characteristics.get(
                        CameraCharacteristics.FLASH_INFO_AVAILABLE
                    ) ?: false
                    val maxNumOfFaceDetects = characteristics.get(
                        CameraCharacteristics.STATISTICS_INFO_MAX_FACE_COUNT
                    ) ?: 0
                    // Any nonzero maximum face count, including a missing key read as 0 and then
                    // compared, decides face detection.
                    val hasFaceDetection = maxNumOfFaceDetects != 0
                    // Exposure is treated as adjustable only when both compensation bounds are
                    // nonzero; for example, a range of -12 to 12 gives true, while 0 to 0 gives
                    // false.
                    val hasCapabilityToAdjustExposure = characteristics.get(
                        CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE
                    )?.let { range ->
                        range.upper != 0 && range.lower != 0
                    } ?: false
                    // assume support for touch to focus if any regions are available for AF
                    val hasTouchToFocus = characteristics.get(
                        CameraCharacteristics.CONTROL_MAX_REGIONS_AF
                    )?.let { it != 0 } ?: true

                    // id.toInt() throws for an id that is not a decimal number, and the inner
                    // catch then drops that camera.
                    cameraInfos.add(
                        CameraInfoModel(
                            id.toInt(),
                            lensFacing,
                            resolution.first,
                            resolution.second,
                            minFps,
                            maxFps,
                            digitalZoom,
                            isoRange,
                            hasAutoFocus,
                            hasAutoExposure,
                            hasFlash,
                            hasFaceDetection,
                            hasCapabilityToAdjustExposure,
                            hasTouchToFocus
                        )
                    )
                } catch (ex: Exception) {
                    ex.bio()
                }
            }
        } catch (ex: Exception) {
            // Catches failures from reading the service or the id list; the list then holds
            // whatever was added before the failure.
            ex.bio()
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun getMaxResolution(streamConfigMap: StreamConfigurationMap?): Pair<Int, Int> {
        // A null map, null sizes or an empty array gives 0 to 0.
        val sizes =
            streamConfigMap
                ?.getOutputSizes(ImageFormat.JPEG)
                .takeIf{ !it.isNullOrEmpty() } ?: return 0 to 0
        // Width and height are maxima taken separately. For example, sizes 4032x3024 and 1920x1080
        // give 4032 to 3024.
        return sizes.maxOf{it.width} to sizes.maxOf{it.height}
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun getMinMaxFps(
        characteristics: CameraCharacteristics,
        streamConfigMap: StreamConfigurationMap?
    ): Pair<Int?, Int?> {
        // Without a stream configuration map, both frame rates are reported as null.
        if (streamConfigMap == null) return null to null

        val capabilities=
            characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES)

        // When the capability list is absent, the camera is treated as high-speed capable, so the
        // lookup still goes on to the fps ranges.
        val hasHighSpeedCapability =
            if(capabilities!=null){
                capabilities.any{it==CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_CONSTRAINED_HIGH_SPEED_VIDEO}
            } else{
                true
            }


        if(!hasHighSpeedCapability) return null to null
        val ranges = streamConfigMap.highSpeedVideoFpsRanges

        if (ranges.isNullOrEmpty()) return null to null
        // Takes the lowest lower bound and the highest upper bound across all ranges. For example,
        // ranges 120-120 and 30-240 give 30 to 240.
        return ranges.minOf { it.lower } to ranges.maxOf { it.upper }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun getLensFacing(characteristics: CameraCharacteristics): String =
        when (characteristics.get(CameraCharacteristics.LENS_FACING)) {
            // Any other value, including an external lens or a missing key, falls through to
            // "Unspecified".
            CameraCharacteristics.LENS_FACING_FRONT -> "Front"
            CameraCharacteristics.LENS_FACING_BACK -> "Back"
            else -> "Unspecified"
        }

    /**
     * Formats the sensitivity range as "lower,upper", for example "100,3200", or returns null when
     * the key is absent.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun getIsoValues(
        characteristics: CameraCharacteristics
    ): String? = characteristics.get(
        CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE
    )?.let { "${it.lower},${it.upper}" }
}
