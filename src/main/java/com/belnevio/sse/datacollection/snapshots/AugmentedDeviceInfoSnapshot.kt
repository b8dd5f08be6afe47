/*
 * Collects a one-time picture of device, locale, system-setting and app-install facts and wraps it
 * as a one-item model list. capture() forwards to captureModels(), which reads Settings.Global and
 * Settings.Secure entries through the app context's content resolver. It also gathers storage
 * size, a boot-derived time, package and installer data, locale fields and a value read by
 * getKnoxStatus(), then passes everything to one AugmentedDeviceInfo. An exception in the main
 * block is passed to bio() and leaves the list null, while a failure in the package lookup only
 * leaves versionName and installSource null. The only state kept between calls is the compiled
 * knoxPattern.
 */
package com.belnevio.sse.datacollection.snapshots

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.IDataModel
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.models.AugmentedDeviceInfo
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.ext.bio
import com.belnevio.sse.ext.canInstallNonMarketApps
import com.belnevio.sse.ext.detectCustomRom
import com.belnevio.sse.ext.detectMockLocation
import com.belnevio.sse.ext.toInBoolean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

object AugmentedDeviceInfoSnapshot : ISnapshot
{
    // Matches getprop output lines of the form "[key]: [value]". Group 1 is the key and group 2 is
    // the value, so "[ro.boot.warranty_bit]: [0]" gives "ro.boot.warranty_bit" and "0".
    private val knoxPattern = Pattern.compile("\\[(.+)\\]: \\[(.+)\\]")

    // Returns the same wrapper as captureModels(), typed only as IDataModel for the ISnapshot
    // contract.
    override fun capture(): IDataModel
    {

        return captureModels()
    }

    // Builds a fresh snapshot on every call. If any step before the constructor throws, models is
    // never assigned and the wrapper is built around null, not around an empty list.
    fun captureModels(): ModelListWrapper<AugmentedDeviceInfo>

    {
        // Stays null unless the AugmentedDeviceInfo constructor finishes, which makes the null the
        // failure signal seen by callers.
        var models: List<AugmentedDeviceInfo>? = null

        MMECore.instance.let { core ->
            val context = core.appContext
            val contentResolver = context.contentResolver
            try {

                val locale: Locale = Locale.getDefault()
                // getInt falls back to 0 when the setting is missing, so an absent AUTO_TIME or
                // AUTO_TIME_ZONE is read the same as a disabled one.
                val auto_time = Settings.Global.getInt(contentResolver, android.provider.Settings.Global.AUTO_TIME, 0).toInBoolean()
                val auto_timezone = Settings.Global.getInt(contentResolver, Settings.Global.AUTO_TIME_ZONE, 0).toInBoolean()

                val adbEnabled =
                    android.provider.Settings.Global.getInt(
                        contentResolver,
                        android.provider.Settings.Global.ADB_ENABLED
                        ,
                        0
                    ).toInBoolean()
                // Strips every ",0" and ",1" substring from the raw value, so "1,0" becomes "1".
                // If the setting is absent, getString returns null, which is passed on like the
                // unset settings below.
                val dataRoaming =
                    android.provider.Settings.Global.getString(
                        contentResolver,
                        android.provider.Settings.Global.DATA_ROAMING
                    )?.replace(",0", "")?.replace(",1", ""
                    )
                // Unlike the getInt reads above, these getString reads keep the raw text, and a
                // setting that does not exist comes through as null.
                val airplaneMode =
                                       android.provider.Settings.Global
                                                           .getString(contentResolver,
                                                               Settings.Global.AIRPLANE_MODE_ON)

               val airplaneModeRadios =
                                (android.provider.Settings.Global
                                                           .getString(contentResolver, Settings.Global.AIRPLANE_MODE_RADIOS))

                val alwaysFinishActivities =
                                (android.provider.Settings.Global
                                                           .getString(contentResolver, Settings.Global.ALWAYS_FINISH_ACTIVITIES))

                val animatorDurationScale =
                                (android.provider.Settings.Global
                                                           .getString(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE))


                val devSettings =
                                (android.provider.Settings.Global
                                                           .getString(contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED))

                val httpProxy =
                                (android.provider.Settings.Global
                                                           .getString(contentResolver, Settings.Global.HTTP_PROXY))

                val networkPreference =
                                (android.provider.Settings.Global
                                                           .getString(contentResolver, Settings.Global.NETWORK_PREFERENCE))

                val stayOnWhilePluggedIn =
                                (android.provider.Settings.Global
                                                           .getString(contentResolver, Settings.Global.STAY_ON_WHILE_PLUGGED_IN))

                val transitionAnimationScale =
                                (android.provider.Settings.Global
                                                           .getString(contentResolver, Settings.Global.TRANSITION_ANIMATION_SCALE))

                val usbMassStorage =
                                (android.provider.Settings.Global
                                                           .getString(contentResolver, Settings.Global.USB_MASS_STORAGE_ENABLED))

                val useGoogleMail =
                                (android.provider.Settings.Global
                                                           .getString(contentResolver, Settings.Global.USE_GOOGLE_MAIL))

                // Reports the total size of the filesystem holding the app's data directory (the
                // parent of filesDir), not the free space and not the app's own usage.
                val deviceCapacity = StatFs(context.filesDir.parent).totalBytes

                val apiVersion = Build.VERSION.SDK_INT

                val locationMode = (android.provider.Settings.Secure
                                                           .getString(contentResolver, Settings.Secure.LOCATION_MODE))

                val skipFirstUseHints =
                                (android.provider.Settings.Secure
                                                           .getString(contentResolver, Settings.Secure.SKIP_FIRST_USE_HINTS))

                // elapsedRealtime counts milliseconds since boot, including time spent asleep.
                val appInstalledSinceEpoch = SystemClock.elapsedRealtime()
                // Subtracting time since boot from the current wall-clock time gives the
                // wall-clock moment of the last boot. For example, 1,000,000 ms now minus 300,000
                // ms since boot gives 700,000 ms.
                val timestampOfEpoch = System.currentTimeMillis() - appInstalledSinceEpoch

                // SimpleDateFormat uses the default time zone, and Z writes the offset in a form
                // like +0100. The default locale decides how the digits are written.
                val installedTimestamp = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", locale)
                                                     .format(Date(timestampOfEpoch))

                var versionName: String? = null

                var installSource: String? = null

                // Has its own try so a failed package lookup does not discard the rest of the
                // snapshot. versionName and installSource just stay null in that case.
                try {
                    val packageName = context.packageName
                    val pkgInfo =
                        context.packageManager
                               .getPackageInfo(packageName, 0)
                    versionName = pkgInfo.versionName

                    // The !! throws if applicationInfo is null, and the inner catch handles that,
                    // so versionName may already be set while installSource stays null.
                    val isSystemApp = (pkgInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) != 0

                    // System apps skip the installer lookup, so their installSource is always
                    // null.
                    if (!isSystemApp) {
                        // Before API 30 (R) the installer comes from getInstallerPackageName, and
                        // from R onward from getInstallSourceInfo. Either call can still give null
                        // when no installer is recorded.
                        if (apiVersion < Build.VERSION_CODES.R)
                            installSource = context.packageManager
                                                   .getInstallerPackageName(pkgInfo.packageName)
                        else
                            installSource = context.packageManager
                                                   .getInstallSourceInfo(pkgInfo.packageName)
                                                   .installingPackageName
                    }
                } catch (e: Exception) {
                    e.bio()
                }

                val displayLanguage = locale.displayLanguage
                val displayCountry = locale.displayCountry
                val country = locale.country
                val language = locale.language
                val stringRepresentation = locale.toString()
                val voipAvailable = context.packageManager.hasSystemFeature(PackageManager.FEATURE_SIP_VOIP).toInBoolean()
                val mockLocationsAllowed = context.detectMockLocation().toInBoolean()
                val displayName = locale.displayName
                val timeZone = TimeZone.getDefault().id

                val ddicType = context.detectCustomRom()

                // These Secure reads go through context.contentResolver, the same resolver held in
                // contentResolver above, and each yields null when the entry is absent.
                val allowedGeolocationOrigins =
                                (android.provider.Settings.Secure
                                                           .getString(context.contentResolver, Settings.Secure.ALLOWED_GEOLOCATION_ORIGINS))

                val defaultInputMethod =
                                (android.provider.Settings.Secure
                                                           .getString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD))

               val enabledInputMethods =
                                (android.provider.Settings.Secure
                                                           .getString(context.contentResolver, Settings.Secure.ENABLED_INPUT_METHODS))
               val inputMethodSelectorVisibility =
                                (android.provider.Settings.Secure
                                                           .getString(context.contentResolver, Settings.Secure.INPUT_METHOD_SELECTOR_VISIBILITY))
               val defaultPitch =
                                (android.provider.Settings.Secure
                                                           .getString(context.contentResolver, Settings.Secure.TTS_DEFAULT_PITCH))
               val defaultRate =
                                (android.provider.Settings.Secure
                                                           .getString(context.contentResolver, Settings.Secure.TTS_DEFAULT_RATE))
               val defaultSynth =
                                (android.provider.Settings.Secure
                                                           .getString(context.contentResolver, Settings.Secure.TTS_DEFAULT_SYNTH))
               val enabledPlugins =
                                (android.provider.Settings.Secure
                                                           .getString(context.contentResolver, Settings.Secure.TTS_ENABLED_PLUGINS))

                // Encoded as the strings "1" or "0". This differs from the toInBoolean() values
                // above and the plain Boolean safeMode below.
                val nonMarketAppsAllowed: String = if ((context.canInstallNonMarketApps()))
                "1" else "0"

                val safeMode: Boolean = context.packageManager.isSafeMode

                val isKnoxAvailable: Int = getKnoxStatus()

                // The arguments are positional, so their order has to follow the
                // AugmentedDeviceInfo constructor's parameter list exactly. Moving one shifts
                // every later field.
                AugmentedDeviceInfo(displayLanguage, displayCountry, voipAvailable,
                                    auto_time, auto_timezone, adbEnabled, mockLocationsAllowed, displayName, timeZone,
                                    installedTimestamp, versionName,
                                    ddicType, allowedGeolocationOrigins, dataRoaming, defaultInputMethod,
                                    enabledInputMethods, inputMethodSelectorVisibility,
                                    nonMarketAppsAllowed,
                                    locationMode, skipFirstUseHints, defaultPitch, defaultRate, defaultSynth, enabledPlugins,
                                    airplaneModeRadios, airplaneMode, alwaysFinishActivities,
                                    animatorDurationScale, devSettings, httpProxy, networkPreference, stayOnWhilePluggedIn,
                                    transitionAnimationScale, usbMassStorage, useGoogleMail,
                                    safeMode, deviceCapacity, country, language, stringRepresentation, installSource, isKnoxAvailable
                                    ).also { models = listOf(it) }
            } catch (e: Exception) {
                e.bio()
            }
        }
        return ModelListWrapper(models)
    }

    // A getter that returns the same constant on every access. No value is stored in a field.
    override val snapshotType get() = Snapshots.AUGMENTED_DEVICE_INFO

    // Runs getprop and returns the integer value of ro.boot.warranty_bit. It returns 0 when the
    // property is missing, when the value is not a number, or when the command fails, so 0 can
    // mean either a real 0 or no data.
    private fun getKnoxStatus() : Int {
        try {
            // Reads the whole output before matching, and the map step turns every line into
            // either the warranty-bit value or an empty string.
            val isKnox = Runtime.getRuntime().exec("getprop").inputStream
                                .bufferedReader()
                                .use { it.readLines() }
                                .map {
                                    // find() searches within the line rather than requiring the
                                    // whole line to match.
                                    val matcher = knoxPattern.matcher(it)
                                    when(matcher.find()) {
                                        true -> {
                                            val matchResult = matcher.toMatchResult()
                                            // Only the exact key ro.boot.warranty_bit is kept. Any
                                            // other property maps to an empty string and is
                                            // dropped by the firstOrNull filter.
                                            when(matchResult.group(1)) {
                                                "ro.boot.warranty_bit" -> {
                                                    matchResult.group(2)
                                                }
                                                else -> ""
                                            }
                                        }
                                        else -> ""
                                    }
                                }.firstOrNull { it.isNotEmpty() }?.toIntOrNull() ?: 0
            // The first non-empty value is used. If that value is not a number, toIntOrNull gives
            // null and the elvis operator turns it into 0.
            return isKnox

        } catch (e: PackageManager.NameNotFoundException) {
            // ignored without reporting
        } catch (e: Exception) {
            // Any other exception is passed to bio() and the method falls through to return 0.
            e.bio()
        }
        return 0;
    }
}
