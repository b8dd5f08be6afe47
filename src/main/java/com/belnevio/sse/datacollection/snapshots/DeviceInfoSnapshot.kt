/*
 * Captures one snapshot of device, build, time zone, install and audio state and returns it as a
 * single DeviceInfoModel inside a ModelListWrapper. Each lookup that can throw runs inside its own
 * try block, so a failure is passed to bio() and leaves a default value rather than ending the
 * capture. Every value is read from the application context held by MMECore.instance and from the
 * Build constants. Most Build strings go through stripIsoControlChars before they are stored.
 */
package com.belnevio.sse.datacollection.snapshots

import android.app.KeyguardManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.models.DeviceInfoModel
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.ext.bio
import com.belnevio.sse.ext.canInstallNonMarketApps
import com.belnevio.sse.ext.getINetAddress
import com.belnevio.sse.ext.stripIsoControlChars
import com.belnevio.sse.ext.toInBoolean
import java.util.Calendar
import java.util.TimeZone

/**
 * Stateless singleton: every call to capture() reads the device afresh and builds a new list.
 */
internal object DeviceInfoSnapshot : ISnapshot {
    override val snapshotType: Snapshots
        get() = Snapshots.DEVICE_INFO

    override fun capture(): ModelListWrapper<DeviceInfoModel> {
        val studies = mutableListOf<DeviceInfoModel>()

        val sdkVersion = Build.VERSION.SDK_INT
        val previewSdkVersion = Build.VERSION.PREVIEW_SDK_INT
        val securityPatch = Build.VERSION.SECURITY_PATCH

        // MMECore.instance must already hold an application context before capture() is called.
        val context = MMECore.instance.appContext

        // The safe cast leaves audioManager null if the service is missing, so every volume field
        // below becomes null instead of throwing.
        val audioManager =
            context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager?

        val packageManager: PackageManager = context.packageManager

        // These defaults are what the model gets when the try block below fails: a null address,
        // zero timestamps and not side-loaded.
        var iNetAddress: String? = null
        var installTime: Long = 0
        var updatedTime: Long = 0

        var isSideLoaded = false
        // One try covers the address, the install times and the installer lookup, so an early
        // exception also skips every later step in the block; if the address lookup throws, the
        // install times stay 0.
        try {
            // InetAddress.toString() starts with '/', which is dropped here
            iNetAddress = context.getINetAddress()?.toString()?.substring(1).stripIsoControlChars()

            val packageInfo =
                packageManager.getPackageInfo(MMECore.instance.appContext.packageName, 0)
            installTime = packageInfo.firstInstallTime
            updatedTime = packageInfo.lastUpdateTime

            // The !! throws when applicationInfo is null, which lands in the catch below and
            // leaves isSideLoaded false.
            val isSystemApp =
                (packageInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) != 0

            // System apps skip the installer check, so they are never marked as side-loaded.
            if (!isSystemApp) {
                @Suppress("DEPRECATION")
                val installedFrom = if (sdkVersion >= Build.VERSION_CODES.R) {
                    MMECore.instance.appContext.packageManager.getInstallSourceInfo(packageInfo.packageName).installingPackageName
                } else {
                    MMECore.instance.appContext.packageManager.getInstallerPackageName(packageInfo.packageName)
                }
                // No recorded installing package counts as side-loaded.
                isSideLoaded = installedFrom == null
            }
        } catch (exception: Exception) {
            exception.bio()
        }

        // Holds the result of toInBoolean, or the literal "FALSE" if reading the keyguard service
        // throws; a missing service also counts as false.
        val deviceHasPinCode = try {
            val keyguardService =
                context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
            (keyguardService?.isKeyguardSecure ?: false).toInBoolean()
        } catch (exception: Exception) {
            exception.bio()
            "FALSE"
        }

        val calendarInstance = Calendar.getInstance()
        val calendarTime = calendarInstance.time

        val mTimeZone = TimeZone.getDefault()
        val androidBuildId = Build.ID.stripIsoControlChars()
        val inDaylightTime: Boolean = mTimeZone.inDaylightTime(calendarTime)
        // Offsets arrive in milliseconds and are divided into whole minutes; 3,600,000 ms becomes
        // 60.
        val rawOffset = mTimeZone.rawOffset / 60000
        val dstSavings = mTimeZone.dstSavings / 60000
        // The offset at the current instant: with a 60-minute raw offset and 60 minutes of DST
        // savings, it is 120 while in daylight time and 60 otherwise.
        val calculatedOffset = if (inDaylightTime) rawOffset + dstSavings else rawOffset
        val useDaylightSavingsTime = mTimeZone.useDaylightTime()

        // Despite its name, this holds the accessibility stream volume. That stream is queried
        // only from API 28 (P) onward, and the value is stored as accessibilityVolume; the alarm
        // field reads STREAM_ALARM directly.
        val alarmVolume = when {
            sdkVersion >= Build.VERSION_CODES.P -> audioManager?.getStreamVolume(AudioManager.STREAM_ACCESSIBILITY)
            else -> null
        }

        studies.add(
            DeviceInfoModel(
                hasDst = useDaylightSavingsTime,
                inDst = inDaylightTime,
                stdOffset = rawOffset,
                offsetMinutes = calculatedOffset,
                releaseVersion = Build.VERSION.RELEASE.stripIsoControlChars(),
                sdkCode = sdkVersion.toString(),
                board = Build.BOARD.stripIsoControlChars(),
                brand = Build.BRAND.stripIsoControlChars(),
                display = Build.DISPLAY.stripIsoControlChars(),
                device = Build.DEVICE.stripIsoControlChars(),
                model = Build.MODEL.stripIsoControlChars(),
                manufacturer = Build.MANUFACTURER.stripIsoControlChars(),
                product = Build.PRODUCT.stripIsoControlChars(),
                ip = iNetAddress,
                buildId = androidBuildId,
                totalDiskSpace = calculateDiskSpace().toString(),
                fingerprint = Build.FINGERPRINT.stripIsoControlChars(),
                unknownSourcesEnabled = MMECore.instance.appContext.canInstallNonMarketApps().toString(),
                lockScreenEnabled = deviceHasPinCode,
                bootloader = Build.BOOTLOADER,
                hardware = Build.HARDWARE,
                tags = Build.TAGS,
                time = Build.TIME,
                type = Build.TYPE,
                user = Build.USER,
                codename = Build.VERSION.CODENAME,
                incremental = Build.VERSION.INCREMENTAL,
                previewSdkInt = previewSdkVersion,
                securityPatch = securityPatch,
                firstTimeInstall = installTime,
                lastUpdateTime = updatedTime,
                parentAppSideLoaded = isSideLoaded,
                ringVolume = audioManager?.getStreamVolume(AudioManager.STREAM_RING),
                musicVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC),
                alarmVolume = audioManager?.getStreamVolume(AudioManager.STREAM_ALARM),
                voiceCallVolume = audioManager?.getStreamVolume(AudioManager.STREAM_VOICE_CALL),
                notificationVolume = audioManager?.getStreamVolume(AudioManager.STREAM_NOTIFICATION),
                systemVolume = audioManager?.getStreamVolume(AudioManager.STREAM_SYSTEM),
                accessibilityVolume = alarmVolume,
                isMusicActive = audioManager?.isMusicActive,
            )
        )

        // The list always holds exactly one model.
        return ModelListWrapper(studies)
    }

    /**
     * Returns the size of the root directory's file system in whole MiB, or 0 if reading the file
     * system fails.
     */
    private fun calculateDiskSpace(): Long {
        try {
            val path = Environment.getRootDirectory()
            val stat = StatFs(path.absolutePath)
            val blockSize = stat.blockSizeLong
            val blockCount = stat.blockCountLong
            // Integer division by 1,048,576 (2^20) turns bytes into MiB and drops the remainder:
            // 1,000,000 blocks of 4096 bytes give 4,096,000,000 bytes, or 3906.
            return blockCount * blockSize / 1048576
        } catch (exception: Exception) {
            return 0
        }
    }
}
