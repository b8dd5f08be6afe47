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
     * Cell info is read only when all three of these permissions are granted.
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
                // Only the first entry of the WiFi "data" array is used. An empty array or a
                // missing WiFi source gives null.
                val wifiBssid = async {
                    dataSources[DataSources.WIFI]?.getLastData()?.dataToJSON()
                        ?.getJSONArray("data")
                        ?.takeIf { it.length() > 0 }
                        ?.getJSONObject(0)
                        ?.optString("bssid", null)
                }
                val networkIdentifier = async {
                    dataSources[DataSources.NETWORK]?.getLastData()?.dataToJSON()
                        ?.optString("networkType", null)
                }
                val deviceSerial = async {
                    dataSources[DataSources.DEVICE]?.getLastData()?.dataToJSON()
                        ?.optString("serialNumber", null)
                }
                val androidId = async {
                    dataSources[DataSources.DEVICE]?.getLastData()?.dataToJSON()
                        ?.optString("androidID", null)
                }
                val bootId = async { SpoofHistorySnapshot.bootId }
                // Unlike the other values, this is read directly on the calling thread, not inside
                // async.
                val factoryResetTime = SpoofHistorySnapshot.factoryResetTime.stripIsoControlChars()
                val subscriberId = async {
                    dataSources[DataSources.SIM]?.getLastData()?.dataToJSON()
                        ?.optString("subscriberId", null)
                }
                val screenWidth = async {
                    // A missing key gives 0, while a missing SCREEN source gives null.
                    dataSources[DataSources.SCREEN]?.getLastData()?.dataToJSON()?.optInt("width", 0)
                }
                val screenHeight = async {
                    dataSources[DataSources.SCREEN]?.getLastData()?.dataToJSON()?.optInt("height", 0)
                }
                val simSerial = async {
                    dataSources[DataSources.SIM]?.getLastData()?.dataToJSON()
                        ?.optString("simSerialNumber", null)
                }
                val numOfCameras = async { numberOfCameras }
                val screenSize = async { SpoofHistorySnapshot.screenSize }
                val wifiSsid = async {
                    dataSources[DataSources.WIFI]?.getLastData()?.dataToJSON()
                        ?.getJSONArray("data")
                        ?.takeIf { it.length() > 0 }
                        ?.getJSONObject(0)
                        ?.optString("ssid", null)
                }
                // Both location values are read from this one GPS source, but each calls
                // getLastData separately.
                val source = dataSources[DataSources.GPS]
                val locationGps = async {
                    source?.getLastData()?.dataToJSON()?.optJSONObject("gps")?.toString()
                }
                val locationWifi = async {
                    source?.getLastData()?.dataToJSON()?.optJSONObject("wifi")?.toString()
                }
                val ipAddress = async {
                    dataSources[DataSources.NETWORK]?.getLastData()?.dataToJSON()
                        ?.optString("ipAddress", null)
                }
                val cdmaInfo = async { SpoofHistorySnapshot.cdmaInfo }
                val gsmInfo = async { SpoofHistorySnapshot.gsmInfo }

                // runBlocking holds the calling thread until every deferred value is done. The
                // awaits must follow SpoofHistoryModel's parameter order, since most arguments
                // share a type and a swap would still compile.
                val model = runBlocking {
                    SpoofHistoryModel(
                        locationWifi.await(),
                        locationGps.await(),
                        cdmaInfo.await(),
                        gsmInfo.await(),
                        numOfCameras.await(),
                        screenSize.await(),
                        bootId.await(),
                        factoryResetTime,
                        wifiBssid.await(),
                        networkIdentifier.await(),
                        deviceSerial.await(),
                        androidId.await(),
                        wifiSsid.await(),
                        screenHeight.await(),
                        ipAddress.await(),
                        subscriberId.await(),
                        screenWidth.await(),
                        simSerial.await()
                    )
                }
                return ModelListWrapper(listOf(model))
            }
        }
    }

    override val snapshotType: Snapshots
        get() = Snapshots.SPOOF_HISTORY

    private val factoryResetTime: String
        get() {
            return try {
                // File.lastModified returns 0 for a missing file. That formats as the epoch in the
                // local zone offset, not as the fallback below.
                val installedTime = File("/sys/class/android_usb").lastModified()
                // The Z pattern writes a numeric offset such as -0500. The fallback string uses
                // the same shape.
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH).format(installedTime)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            } catch (e: Exception) {
                e.bio()
                null
            } ?: "1970-01-01T00:00:00-0000"
        }

    @SuppressLint("MissingPermission")
    private val gsmInfo: Pair<String?, String?>
        get() {
            val context = MMECore.instance.appContext
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            // The pair stays null to null when permissions are missing, there is no
            // TelephonyManager, or the phone type is not GSM. When several GSM cells are reported,
            // the last one wins.
            var result: Pair<String?, String?> = null to null
            if (context.permissionsGranted(requiredPermissions) && tm != null && tm.phoneType == TelephonyManager.PHONE_TYPE_GSM) {
                tm.allCellInfo.forEach {
                    if (it is CellInfoGsm) {
                        result = it.cellIdentity.cid.toString() to it.cellIdentity.lac.toString()
                    }
                }
            }
            return result
        }

    @SuppressLint("MissingPermission")
    private val cdmaInfo: Pair<String?, String?>
        get() {
            val context = MMECore.instance.appContext
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            // The pair stays null to null unless the phone type is CDMA. When several CDMA cells
            // are reported, the last one wins.
            var result: Pair<String?, String?> = null to null
            if (context.permissionsGranted(requiredPermissions) && tm != null && tm.phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                tm.allCellInfo.forEach {
                    if (it is CellInfoCdma) {
                        result = it.cellIdentity.latitude.toString() to it.cellIdentity.longitude.toString()
                    }
                }
            }
            return result
        }

    private val bootId: String
        get() {
            return try {
                // The output is trimmed and cut to at most 50 characters. waitFor runs only after
                // the output has been read. Any failure yields "0".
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
    private val screenSize: Point
        get() {
            val metrics = DisplayMetrics()
            // If the DisplayManager cast gives null, the !! throws and the catch falls back to the
            // WindowManager default display. If both are null, the metrics stay zero and the
            // result is Point(0, 0).
            val display: Display? = try {
                (MMECore.instance.appContext.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager)!!
                    .displays[0]
            } catch (e: Exception) {
                (MMECore.instance.appContext.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay
            }
            // getRealMetrics reports the full display size, including areas used by system bars.
            display?.getRealMetrics(metrics)
            return Point(metrics.widthPixels, metrics.heightPixels)
        }

    private val numberOfCameras: Int
        get() {
            return try {
                val manager = MMECore.instance.appContext.getSystemService(Context.CAMERA_SERVICE) as? CameraManager
                // A null CameraManager, or any exception, yields 0 cameras.
                manager?.cameraIdList?.size
            } catch (e: PackageManager.NameNotFoundException) {
                null
            } catch (e: Exception) {
                e.bio()
                null
            } ?: 0
        }
}
