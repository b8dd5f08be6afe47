/*
 * Gathers one record of device signals into a single SpoofHistoryModel: Wi-Fi and GPS locations,
 * GSM or CDMA cell data, camera count, screen size, boot id, a timestamp taken from a sysfs path,
 * and several identifiers. capture starts the slower lookups as async jobs on the core IO scope.
 * It then blocks in runBlocking to await them and wraps the one model in a ModelListWrapper. The
 * internal getters below are the raw readers, and most of them turn a failure into a fixed default
 * (the epoch string, "0", zero or a null pair).
 */
package com.belnevio.sse.datacollection.snapshots

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.hardware.camera2.CameraManager
import android.hardware.display.DisplayManager
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.datacollection.snapshots.models.SpoofHistoryModel
import com.belnevio.sse.datacollection.sources.DataSources
import com.belnevio.sse.core.ids.IDs
import android.location.Location
import com.belnevio.sse.ext.permissionsGranted
import com.belnevio.sse.ext.bio
import com.belnevio.sse.ext.stripIsoControlChars
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

object SpoofHistorySnapshot : ISnapshot {
    /**
     * gsmInfo and cdmaInfo check this list with permissionsGranted before touching cell info, and
     * return the pair of nulls when that check fails.
     */
    private val requiredPermissions = listOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    // Every value is collected concurrently on the IO scope; the model is built once all of them are done.
    override fun capture(): ModelListWrapper<SpoofHistoryModel> {
        with(MMECore.instance) {
            with(scopeIO) {
                // The same GPS data source is handed to both the GPS and the Wi-Fi location
                // captures.
                val gps = dataSources[DataSources.GPS]
                val locationGps = async { locationGpsCapture(gps) as Location? }
                val locationWifi = async { locationWifiCapture(gps) as Location? }
                val cdma = async { cdmaInfoCapture() as Pair<*, *>? }
                val gsm = async { gsmInfoCapture() }
                val cameras = async { numOfCamerasCapture() }
                val screen = async { screenSizeCapture() as Point? }
                val bootId = async { SpoofHistoryBootIdLambda().invokeSuspend() }
                val gsf = async { SpoofHistoryLambda5(MMECore.instance).invokeSuspend() }
                val drm = async { SpoofHistoryLambda6(MMECore.instance).invokeSuspend() }
                val androidId = async { SpoofHistoryLambda7(MMECore.instance).invokeSuspend() }
                val resilient = async { SpoofHistoryLambda8(MMECore.instance).invokeSuspend() }
                val mockLocation = async { SpoofHistoryLambda9(MMECore.instance).invokeSuspend() }
                // Read synchronously on the calling thread rather than as a job; the getter never
                // yields null, so stripping always receives a string.
                val factoryResetTime = SpoofHistorySnapshot.factoryResetTime.stripIsoControlChars()

                // runBlocking holds the calling thread until every deferred value is done.
                val model = runBlocking {
                    // Each paired value is awaited twice, and a second await on a completed
                    // Deferred returns the stored result without rerunning the job. Missing
                    // locations and cell pairs become null strings, while a missing screen size
                    // becomes 0 by 0. The P2P and advertising ids are read through
                    // idFromCacheOrNull instead of being started as jobs.
                    SpoofHistoryModel(
                        locationWifiLatitude = locationWifi.await()?.latitude?.toString(),
                        locationWifiLongitude = locationWifi.await()?.longitude?.toString(),
                        locationGpsLatitude = locationGps.await()?.latitude?.toString(),
                        locationGpsLongitude = locationGps.await()?.longitude?.toString(),
                        locationCellLatitudeCdma = cdma.await()?.first?.toString(),
                        locationCellLongitudeCdma = cdma.await()?.second?.toString(),
                        locationCellIdGsm = gsm.await()?.first?.toString(),
                        locationAreaCodeGsm = gsm.await()?.second?.toString(),
                        numCameras = cameras.await(),
                        screenSizeWidth = screen.await()?.x ?: 0,
                        screenSizeHeight = screen.await()?.y ?: 0,
                        bootId = bootId.await(),
                        factoryResetTime = factoryResetTime,
                        p2pAddress1 = ids[IDs.P2PAddressFromOS].idFromCacheOrNull(),
                        p2pAddress2 = ids[IDs.P2PAddressFromIpCmd].idFromCacheOrNull(),
                        p2pAddress3 = ids[IDs.P2PAddressFromNetInterface].idFromCacheOrNull(),
                        p2pAddress4 = ids[IDs.P2PAddressFromFileLoc].idFromCacheOrNull(),
                        resilientId = resilient.await(),
                        mockLocation = mockLocation.await(),
                        androidId = androidId.await(),
                        advertisingId = ids[IDs.Advertising].idFromCacheOrNull(),
                        gsfId = gsf.await(),
                        drmId = drm.await()
                    )
                }
                // The wrapper always holds exactly one model.
                return ModelListWrapper(listOf(model))
            }
        }
    }

    override val snapshotType: Snapshots
        get() = Snapshots.SPOOF_HISTORY

    internal val factoryResetTime: String
        get() {
            return try {
                // File.lastModified returns 0 when the path is absent, so a missing directory
                // yields the epoch formatted in the device time zone, for example
                // "1970-01-01T00:00:00+0000" under UTC. The literal fallback is used only if this
                // block throws.
                val installedTime = File("/sys/class/android_usb").lastModified()
                // Locale.ENGLISH keeps the digits ASCII whatever the device locale; Z renders the
                // offset as, for example, +0100.
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH).format(installedTime)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            } catch (e: Exception) {
                e.bio()
                null
            } ?: "1970-01-01T00:00:00-0000"
        }

    @get:SuppressLint("MissingPermission")
    internal val gsmInfo: Pair<String?, String?>
        get() {
            val context = MMECore.instance.appContext
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            var result: Pair<String?, String?> = null to null
            // All three conditions must hold, so on a CDMA phone this getter stays at the null
            // pair.
            if (context.permissionsGranted(requiredPermissions) && tm != null && tm.phoneType == TelephonyManager.PHONE_TYPE_GSM) {
                // When several CellInfoGsm entries are present, each one overwrites result, so the
                // last entry in the list wins.
                tm.allCellInfo.forEach {
                    if (it is CellInfoGsm) {
                        result = it.cellIdentity.cid.toString() to it.cellIdentity.lac.toString()
                    }
                }
            }
            return result
        }

    @get:SuppressLint("MissingPermission")
    internal val cdmaInfo: Pair<String?, String?>
        get() {
            val context = MMECore.instance.appContext
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            var result: Pair<String?, String?> = null to null
            // Mirrors gsmInfo but accepts only CDMA phones, and reads the base station latitude
            // and longitude in place of the cell id and area code.
            if (context.permissionsGranted(requiredPermissions) && tm != null && tm.phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                tm.allCellInfo.forEach {
                    if (it is CellInfoCdma) {
                        result = it.cellIdentity.latitude.toString() to it.cellIdentity.longitude.toString()
                    }
                }
            }
            return result
        }

    internal val bootId: String
        get() {
            return try {
                // Runs cat as a child process and reads its whole stdout. trim drops the trailing
                // newline, waitFor is called only after the stream is drained, and take(50) caps
                // the length. Empty output gives "" rather than "0", because only a null result
                // triggers the fallback.
                val p = Runtime.getRuntime().exec("cat /proc/sys/kernel/random/boot_id")
                InputStreamReader(p.inputStream).use { reader ->
                    BufferedReader(reader).use { it.readText().trim().also { p.waitFor() }.take(50) }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                null
            } catch (e: Exception) {
                e.bio()
                null
            } ?: "0"
        }

    @Suppress("Deprecation")
    internal val screenSize: Point
        get() {
            val metrics = DisplayMetrics()
            // A null DisplayManager makes !! throw, and an empty displays array throws on the
            // index; either error falls through to the WindowManager default display.
            val display: Display? = try {
                (MMECore.instance.appContext.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager)!!
                    .displays[0]
            } catch (e: Exception) {
                (MMECore.instance.appContext.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay
            }
            // If no display was found, the metrics keep their zero defaults and the result is
            // Point(0, 0). getRealMetrics reports the full display size, including system
            // decoration areas.
            display?.getRealMetrics(metrics)
            return Point(metrics.widthPixels, metrics.heightPixels)
        }

    internal val numberOfCameras: Int
        get() {
            return try {
                // A null manager or a null list gives 0. An exception from cameraIdList is logged
                // through bio and also gives 0.
                val manager = MMECore.instance.appContext.getSystemService(Context.CAMERA_SERVICE) as? CameraManager
                manager?.cameraIdList?.size
            } catch (e: PackageManager.NameNotFoundException) {
                null
            } catch (e: Exception) {
                e.bio()
                null
            } ?: 0
        }
}
