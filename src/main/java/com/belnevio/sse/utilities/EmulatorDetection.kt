/*
 * Scores how likely it is that the app runs on an emulator by adding up many small checks of build
 * properties, system files, network interfaces, installed packages, telephony values, Wi-Fi state
 * and getprop output. getEmulatorData guards a single cached EmulatorData with a mutex and fills
 * in its score through generateEmulatorDetection. That method calls every check in a fixed order
 * and sums their points. Many checks also write emulatorType into the shared cached object, so
 * when several checks match, the last one to run decides the type.
 */
package com.belnevio.sse.utilities

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import com.belnevio.MMEUtilities
import com.belnevio.sse.ext.handleException
import com.belnevio.sse.models.EmulatorData
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.NetworkInterface
import java.util.Enumeration
import java.util.Locale
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Suppress("unused")
object EmulatorDetection {

    private var emulatorData: EmulatorData? = null
    private val lock = Mutex()

    // The score is computed once and cached for later calls
    suspend fun getEmulatorData(application : Context) : EmulatorData = lock.withLock{
        if(emulatorData == null) {
            emulatorData = EmulatorData()
            emulatorData?.emulatorScore = generateEmulatorDetection(application)
        }
        emulatorData!!
    }

    /**
     * Returns the point total, or -1 if a check lets an exception escape. Helpers without their
     * own try block can only fail here.
     */
    private fun generateEmulatorDetection(application : Context) : Int {
        try {
            var result = countQemuFiles()
            result += countEth0Interfaces()
            result += checkFingerprint()
            result += checkBuildModel()
            result += checkProduct()
            result += checkBrand()
            result += checkBoard()
            result += checkBootloader()
            result += checkDeviceGeneric()
            result += checkManufacturer()
            result += checkHardwareProps()
            result += checkTelephony(application)
            result += countEmulatorLaunchers(application)
            result += checkWifiSsid(application)
            // Two checks run only when some earlier check already scored. Take a device where the
            // only hit is the model "sdk_gphone_x86", for 1 point. The radio check then adds 1 if
            // the radio version is empty, and the cpuinfo check adds 1 on an Intel host, for a
            // total of 3. A device with 0 points stays at 0.
            if (result > 0) {
                result += isRadioVersionEmpty()
                result += checkCpuInfo()
            }
            return result
        } catch (e: Exception) {
            return -1
        }
    }

    private fun countQemuFiles(): Int {
        var result = 0
        try {
            // Each path that exists adds 1, but the kernel's tcp_syncookies setting, which a real
            // device has, adds 1 when it is missing. Only the Nox-related paths in the list below
            // also set the type.
            if (File("/sys/qemu_trace").exists()) {
                ++result
            }
            if (!File("/proc/sys/net/ipv4/tcp_syncookies").exists()) {
                ++result
            }
            // Apart from the storage path, these are relative paths, so File resolves them against
            // the process's current working directory rather than the filesystem root.
            listOf(
                "fstab.nox", //nox
                "init.nox.rc",
                "ueventd.nox.rc",
                "storage/emulated/0/Android/data/com.estrongs.android.pop/recomm/setting.download.tmp.tmp"
            ).forEach {
                if (File(it).exists()) {
                    emulatorData?.emulatorType = EmulatorData.EmulatorType.NOX_PLAYER
                    ++result
                }
            }
        } catch (e: Exception) {
            e.handleException()
        }
        return result
    }

    /**
     * Counts 1 when the baseband version is null or empty, and 0 otherwise.
     */
    private fun isRadioVersionEmpty() : Int {
        var result = 0
        if (Build.getRadioVersion() == null || Build.getRadioVersion()!!.isEmpty()) {
            result += 1
        }
        return result
    }

    private fun checkBootloader(): Int {
        var result = 0
        // This is a lowercase substring match, so any bootloader name containing "nox" in any case
        // scores 1.
        if (Build.BOOTLOADER.lowercase(Locale.getDefault()).contains("nox")) {
            emulatorData?.emulatorType = EmulatorData.EmulatorType.NOX_PLAYER
            result += 1
        }
        return result
    }

    /**
     * Each substring test adds separately and is case-sensitive, except the droid4x test. A model
     * can therefore score up to 5.
     */
    private fun checkBuildModel(): Int {
        var result = 0
        if (Build.MODEL.contains("google_sdk")) {
            result += 1
        }
        if (Build.MODEL.contains("Emulator")) {
            result += 1
        }
        if (Build.MODEL.contains("Android SDK built for x86")
            || Build.MODEL.contains("sdk_gphone_x86")
        ) {
            emulatorData?.emulatorType = EmulatorData.EmulatorType.ANDROID_STUDIO
            result += 1
        }
        if (Build.MODEL.contains("Chrome")) {
            result += 1
        }
        // Check for Droid4x
        if (Build.MODEL.lowercase(Locale.getDefault()).contains("droid4x")) {
            result += 1
        }
        return result
    }

    private fun checkCpuInfo(): Int {
        var result = 0
        val cpuInfo = File("/proc/cpuinfo")
        if (cpuInfo.exists()) {
            try {
                // Scans line by line and stops at the first line naming an Intel or AMD CPU
                // vendor. The result is 0 or 1. A read error is swallowed and leaves the value
                // found so far.
                BufferedReader(FileReader(cpuInfo)).use { input ->
                    var line = input.readLine()
                    while (line != null) {
                        if (line.contains("GenuineIntel") || line.contains("AuthenticAMD")) {
                            result = 1
                            break
                        }
                        line = input.readLine()
                    }
                }
            } catch (e: Exception) {
            }
        }
        return result
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun countEmulatorLaunchers(application: Context): Int {
        var result = 0
        val launchers = arrayListOf(
            "com.google.android.launcher.layouts.genymotion",
            "com.vphone.launcher",
            "com.bignox.app",
            "com.bignox.appcenter",
            "com.nox.mopen.app",
            "com.bluestacks",
            "com.bluestacks.home",
            "com.bluestacks.appmart",
            "com.bluestacks.gamepophome",
            "com.bluestacks.filemanager",
        )
        try {
            val packageManager: PackageManager = application.packageManager
            for (launcher in launchers) {
                // getLaunchIntentForPackage returns null for a package that is not installed or
                // has no launcher activity, so that package is skipped.
                val intent = packageManager.getLaunchIntentForPackage(launcher) ?: continue
                val list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                if (list.isNotEmpty()) {
                    if (launcher.contains("genymotion")) {
                        emulatorData?.emulatorType = EmulatorData.EmulatorType.GENYMOTION
                    } else if (launcher.contains("com.vphone.launcher") ||
                        launcher.contains("nox")
                    ) {
                        emulatorData?.emulatorType = EmulatorData.EmulatorType.NOX_PLAYER
                    } else if (launcher.contains("bluestacks")) {
                        emulatorData?.emulatorType = EmulatorData.EmulatorType.BLUE_STACKS
                    }
                    ++result
                }
            }
        } catch (e: Exception) {
        }
        return result
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    private fun checkTelephony(context: Context): Int {
        var result = 0
        try {
            // Without READ_PHONE_STATE the check contributes 0 and never touches TelephonyManager.
            if (!MMEUtilities.isPermissionEnabled(
                    context,
                    "android.permission.READ_PHONE_STATE"
                )
            ) return result
            val manager: TelephonyManager =
                context.getSystemService("phone") as TelephonyManager
            // The device and subscriber ID comparisons run only below Android Q. The line and
            // voicemail checks run on every version. The result is at most 4 points.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (manager.deviceId == "000000000000000") {
                    result += 1
                }
                if (manager.subscriberId == "310260000000000") {
                    result += 1
                }
            }
            if (manager.line1Number != null && manager.line1Number!!.startsWith("155552155")) {
                result += 1
            }
            if (manager.voiceMailNumber != null && manager.voiceMailNumber!!.contains("15552175049")) {
                result += 1
            }
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * Scores Build.HARDWARE first, then streams the output of the getprop command.
     */
    private fun checkHardwareProps(): Int {
        var result = 0
        var input: BufferedReader? = null
        try {
            val process = Runtime.getRuntime().exec("getprop")
            input = BufferedReader(InputStreamReader(process.inputStream))
            if (Build.HARDWARE.contains("goldfish")) {
                result += 1
            }
            if (Build.HARDWARE.contains("vbox86")) {
                result += 1
            }
            if (Build.HARDWARE.lowercase(Locale.getDefault()).contains("nox")) {
                emulatorData?.emulatorType = EmulatorData.EmulatorType.NOX_PLAYER
                result += 1
            }
            // Each line goes to the first branch of the when whose condition matches, so a line
            // scores in at most one branch. For example, a ro.hardware line that also mentions
            // Genymotion counts once, in the Genymotion branch. Every branch reads the next line,
            // which keeps the loop moving until end of stream.
            var line = input.readLine()
            while (line != null) {
                when {
                    line.contains("qemu.hw.mainkeys") ||
                            line.contains("net.eth0.dns1") ||
                            line.contains("init.svc.console") ||
                            line.contains("ro.radio.use-ppp") -> {
                        result += 1
                        line = input.readLine()
                    }
                    line.uppercase(Locale.ENGLISH).contains("GENYMOTION") ||
                            line.uppercase(Locale.ENGLISH).contains("GENYD") -> {
                        emulatorData?.emulatorType = EmulatorData.EmulatorType.GENYMOTION
                        result += 1
                        line = input.readLine()
                    }
                    line.contains("rild.libpath") -> {
                        if (line.contains("/system/lib/libreference-ril.so")) {
                            result += 1
                        }
                        line = input.readLine()
                    }
                    line.contains("ro.hardware") -> {
                        if (line.uppercase(Locale.ENGLISH).contains("GOLDFISH")) {
                            result += 1
                        }
                        line = input.readLine()
                    }
                    // "userdebug" does not contain "eng", so a userdebug build adds 1 and an eng
                    // build adds 1. Both can add only if the line holds both words.
                    line.contains("ro.build.type") -> {
                        if (line.contains("userdebug")) {
                            result += 1
                        }
                        if (line.contains("eng")) {
                            result += 1
                        }
                        line = input.readLine()
                    }
                    else -> line = input.readLine()
                }
            }
            try {
                input.close()
            } catch (e: IOException) {
                e.handleException()
            }
            try {
                process.destroy()
            } catch (e: Exception) {
            }
        } catch (e: Exception) {
            try {
                input?.close()
            } catch (e: IOException) {
                e.handleException()
            }
        }
        return result
    }

    private fun checkDeviceGeneric(): Int {
        // Only a DEVICE value that starts with "generic" scores, so a value merely containing it
        // does not.
        return if (Build.DEVICE.startsWith("generic")) {
            1
        } else {
            0
        }
    }

    /**
     * The tests are overlapping, case-sensitive substring matches that add up. "google_sdk" scores
     * 2 (sdk and google_sdk), and "sdk_x86" also scores 2 (sdk and sdk_x86).
     */
    private fun checkProduct(): Int {
        var result = 0
        if (Build.PRODUCT.contains("arc")) {
            result += 1
        }
        if (Build.PRODUCT.contains("sdk")) {
            result += 1
        }
        if (Build.PRODUCT.contains("google_sdk")) {
            result += 1
        }
        if (Build.PRODUCT.contains("sdk_x86")) {
            result += 1
        }
        if (Build.PRODUCT.contains("vbox86")) {
            result += 1
        }
        if (Build.PRODUCT.lowercase(Locale.getDefault()).contains("nox")) {
            emulatorData?.emulatorType = EmulatorData.EmulatorType.NOX_PLAYER
            result += 1
        }
        return result
    }

    private fun checkBoard(): Int {
        // Scores 1 and marks the type as Nox Player when the lowercase board name contains "nox".
        return if (Build.BOARD.lowercase(Locale.getDefault()).contains("nox")) {
            emulatorData?.emulatorType = EmulatorData.EmulatorType.NOX_PLAYER
            1
        } else {
            0
        }
    }

    private fun checkManufacturer(): Int {
        var result = 0
        // The Genymotion test is case-sensitive. It alone sets the type here, while the chromium
        // match only adds a point.
        if (Build.MANUFACTURER.contains("Genymotion")) {
            emulatorData?.emulatorType = EmulatorData.EmulatorType.GENYMOTION
            result += 1
        }
        if (Build.MANUFACTURER.contains("chromium")) {
            result += 1
        }
        return result
    }

    private fun checkBrand(): Int {
        var result = 0
        if (Build.BRAND.contains("chromium")) {
            result += 1
        }
        // Brand checks add separately, so a brand matching both adds 2.
        if (Build.BRAND.startsWith("generic")) {
            result += 1
        }
        return result
    }

    /**
     * Counts every interface whose name contains "eth0", so more than one can match. For example,
     * "veth0" matches as well. Any exception, including one from enumerating interfaces, yields
     * the count so far.
     */
    private fun countEth0Interfaces(): Int {
        var result = 0
        try {
            val networkInterfaces: Enumeration<NetworkInterface> =
                NetworkInterface.getNetworkInterfaces()
            while (networkInterfaces.hasMoreElements()) {
                val networkInterface = networkInterfaces.nextElement()
                if (networkInterface.name.contains("eth0")) {
                    result += 1
                }
            }
        } catch (e: Exception) {
        }
        return result
    }

    private fun checkWifiSsid(context: Context): Int {
        var result = 0
        // Without ACCESS_WIFI_STATE the check contributes 0.
        if (!MMEUtilities.isPermissionEnabled(
                context,
                "android.permission.ACCESS_WIFI_STATE"
            )
        ) return result
        try {
            val wifiManager = context.applicationContext?.getSystemService("wifi") as? WifiManager
            val connection = wifiManager?.connectionInfo
            // WifiManager reports a UTF-8 SSID wrapped in double quotes, which is why the first
            // comparison includes them. The second value is compared exactly as written, without
            // quotes.
            if (connection?.ssid == "\"BlueStacks\"") {
                emulatorData?.emulatorType = EmulatorData.EmulatorType.BLUE_STACKS
                result += 1
            }
            if (connection?.ssid == "dream2lte8C85902C224B0000") {
                emulatorData?.emulatorType = EmulatorData.EmulatorType.NOX_PLAYER
                result += 1
            }
        } catch (e: Exception) {
            e.handleException()
        }
        return result
    }

    /**
     * The three prefixes are mutually exclusive, so at most one can match and the result is 0 or
     * 1.
     */
    private fun checkFingerprint(): Int {
        var result = 0
        if (Build.FINGERPRINT.startsWith("generic")) {
            result += 1
        }
        if (Build.FINGERPRINT.startsWith("unknown")) {
            result += 1
        }
        if (Build.FINGERPRINT.startsWith("chromium")) {
            result += 1
        }
        return result
    }
}
