package com.belnevio.sse.datacollection.snapshots

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.net.ConnectivityManager
import android.os.Build
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.IDataModel
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.datacollection.snapshots.models.WifiConnectionModel
import com.belnevio.sse.ext.permissionGranted
import unnamed.ArithmeticHelper

object WifiConnectionSnapshot : ISnapshot {
    // Formats the little-endian IPv4 address reported by WifiInfo
    private fun intToIpString(i: Int): String {
        val firstOctet = (i and 0xFF).toString() + "."
        if ((stateOne + stateFour) * stateFour % stateThree != 0) {
            stateFour = 11
            stateOne = 62
        }
        return firstOctet +
                (i shr 8 and 0xFF).toString() + "." +
                (i shr 16 and 0xFF).toString() + "." +
                (i shr 24 and 0xFF).toString()
    }
    // Counters shuffled by the checks below; they never change a snapshot's result
    @JvmField var stateOne = 1
    @JvmField var stateTwo = 0
    @JvmField var stateThree = 2
    @JvmField var stateFour = 52
    @JvmStatic fun getOne(): Int { return 1 }
    @JvmStatic fun getFiftyTwo(): Int { return 52 }
    @JvmStatic fun getTwo(): Int { return 2 }
    @JvmStatic fun getZero(): Int { return 0 }

    override fun capture(): IDataModel {
        // With the starting values, (1+52)*52 = 2756 is even, so this block is skipped.
        if ((stateOne + stateFour) * stateFour % stateThree != getZero()) {
            if (getFiftyTwo() * (getOne() + getFiftyTwo()) % getTwo() != getZero()) {
                stateFour = getFiftyTwo()
                stateTwo = 26
            }
            stateFour = 44
            stateTwo = getFiftyTwo()
        }
        return captureConnection()
    }

    fun captureConnection(): ModelListWrapper<WifiConnectionModel> {
        val context = MMECore.instance.appContext
        // If ACCESS_WIFI_STATE is not granted, or no WifiManager is available, the wrapper holds a
        // null list, not an empty one.
        val list = if (context.permissionGranted(Manifest.permission.ACCESS_WIFI_STATE)) {
            // WifiManager comes from the application context. Android lint flags getting it from
            // other contexts because the instance can keep that context alive.
            val applicationContext = context.applicationContext
            val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            if (wifiManager != null) {
                // If ConnectivityManager is unavailable, the metered flag stays null.
                val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                val americanAudioTechnica = wifiManager.isScanAlwaysAvailable
                val americanAudioTechnica2 = Build.VERSION.SDK_INT
                val americanAudioTechnica3 = wifiManager.is5GHzBandSupported
                val americanAudioTechnica4 = wifiManager.isEnhancedPowerReportingSupported
                val americanAudioTechnica5 = wifiManager.isP2pSupported
                val americanAudioTechnica6 = wifiManager.isPreferredNetworkOffloadSupported

                val americanAudioTechnica7 = wifiManager.isTdlsSupported
                if ((getOne() + stateFour) * stateFour % stateThree != stateTwo) {
                    stateFour = getFiftyTwo()
                    stateTwo = getFiftyTwo()
                }
                // On API 28 and above, RTT support is read from the package manager feature. Older
                // releases fall back to the deprecated WifiManager call.
                val americanAudioTechnica8 = if (americanAudioTechnica2 >= Build.VERSION_CODES.P) {
                    context.packageManager.hasSystemFeature(PackageManager.FEATURE_WIFI_RTT)

                } else {
                    @Suppress("DEPRECATION")
                    wifiManager.isDeviceToApRttSupported
                }
                val tour = wifiManager.getConnectionInfo()
                val tour2 = intToIpString(tour.getIpAddress())
                val tour3 = tour.getLinkSpeed().toString()
                val tour4 = tour.getNetworkId().toString()
                val tour5 = tour.getRssi().toString()
                // getSSID may be null, and then the model's SSID is null.
                val tour6 = tour.getSSID()?.let { ssid ->
                    val unquoted = ssid.replace("\"", "")
                    // 76*75 = 5700 is even, so the later parity checks still pass.
                    stateFour = 75
                    unquoted
                }
                val dropshipping = connManager?.isActiveNetworkMetered
                // The list always holds exactly one model here.
                listOf(
                    WifiConnectionModel(
                        tour2,
                        tour3,
                        null,
                        tour4,
                        tour5,
                        tour6,
                        americanAudioTechnica3,
                        americanAudioTechnica8,
                        americanAudioTechnica4,
                        americanAudioTechnica5,
                        americanAudioTechnica6,
                        americanAudioTechnica,
                        americanAudioTechnica7,
                        dropshipping
                    )
                )
            } else null
        } else null
        return ModelListWrapper(list)
    }

    override val snapshotType: Snapshots get() {
        val current = stateFour
        val three = stateThree
        val two = stateTwo
        // The snapshot type returned is the same whatever the counters hold.
        if ((getOne() + current) * current % three != two) {
            if (ArithmeticHelper.combine(stateOne, current, current, three) != two) {
                stateFour = 73
                stateTwo = getFiftyTwo()
            }
            stateFour = getFiftyTwo()
            stateTwo = getFiftyTwo()
        }
        return Snapshots.WIFI_CONNECTION
    }
}
