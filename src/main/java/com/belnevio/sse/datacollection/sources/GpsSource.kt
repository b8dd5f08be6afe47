/*
 * Supplies a device location to the data-collection layer through the IDataSource contract.
 * getOrNull picks one of four private lookups from the requested GpsValues entry: last-known with
 * GPS falling back to network, last-known GPS only, last-known network only, or a freshly
 * requested fix. Each lookup gets the app context from MMECore and first checks the fine-location
 * permission, returning null when it is missing. Fresh fixes block the calling thread: below
 * Android R a suspending listener waits up to one second per provider, and on R and above
 * getCurrentLocation is awaited through a latch.
 */
package com.belnevio.sse.datacollection.sources

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.IDataSource
import com.belnevio.sse.datacollection.IDataSourceValues
import com.belnevio.sse.datacollection.sources.values.GpsValues
import com.belnevio.sse.ext.bio
import com.belnevio.sse.ext.permissionGranted
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.Dispatchers
import java.util.function.Consumer
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds no fields, so every call reads the context and LocationManager afresh and nothing is
 * cached between calls.
 */
object GpsSource : IDataSource {

    /**
     * Synchronous last-known location fetch.
     */
    @SuppressLint("MissingPermission")
    private fun getLastKnownLocation(): Location? {
        val context = MMECore.instance.appContext
        // We MUST have a location permission to run this code
        return if (context.permissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            val locationManager = context.getSystemService(
                Context.LOCATION_SERVICE
            ) as? LocationManager
            var gpsLocation: Location? = null
            var networkLocation: Location? = null

            try {
                // NameNotFoundException is swallowed silently and other exceptions are reported
                // through bio; in both cases gpsLocation stays null and the network provider is
                // tried next.
                gpsLocation = locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            } catch (e: PackageManager.NameNotFoundException) {
            } catch (e: Exception) { e.bio() }
            // The network provider is queried only when GPS has no fix, and no timestamps are
            // compared, so any GPS fix wins even when it is older.
            if (gpsLocation == null) {
                try {
                    networkLocation =
                        locationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                } catch (e: PackageManager.NameNotFoundException) {
                } catch (e: Exception) { e.bio() }
            }
            // Yields the first non-null fix, or null when neither provider has one or no
            // LocationManager was available.
            gpsLocation ?: networkLocation
        } else {
            null
        }
    }

    /**
     * Queries GPS only, with no network fallback, and returns early when no LocationManager is
     * available instead of relying on safe calls.
     */
    @SuppressLint("MissingPermission")
    private fun getLastKnownLocationGps(): Location? {
        val context = MMECore.instance.appContext
        if (!context.permissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return null
        }
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                ?: return null
        return try {
            locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        } catch (e: Exception) {
            e.bio()
            null
        }
    }

    /**
     * Mirrors the GPS-only lookup but queries the network provider, still gated on
     * ACCESS_FINE_LOCATION.
     */
    @SuppressLint("MissingPermission")
    private fun getLastKnownLocationNetwork(): Location? {
        val context = MMECore.instance.appContext
        if (!context.permissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return null
        }
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                ?: return null
        return try {
            locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        } catch (e: Exception) {
            e.bio()
            null
        }
    }

    /**
     * Uses the Android R API to get an OS calculated location
     */
    @SuppressLint("MissingPermission")
    @TargetApi(Build.VERSION_CODES.R)
    private fun getLocationAndroidR(manager: LocationManager, provider: String): Location? {
        val context = MMECore.instance.appContext
        if (!context.permissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return null
        }
        // The latch of one lets this synchronous method block until the asynchronous consumer has
        // delivered a result or registration has failed.
        val cancellationSignal = CancellationSignal()
        val countDownLatch = CountDownLatch(1)
        var location: Location? = null
        var locationRetrieved = false
        try {
            // A new single-thread executor is created on each call to run the consumer.
            manager.getCurrentLocation(
                provider,
                cancellationSignal,
                Executors.newSingleThreadExecutor(Executors.defaultThreadFactory()),
                Consumer { loc: Location? ->
                    location = loc
                    // location is written before countDown, so the write is visible to the thread
                    // returning from await.
                    countDownLatch.countDown()
                })
        } catch (e: PackageManager.NameNotFoundException) {
            // Releasing the latch on a failed registration keeps await from waiting forever;
            // location stays null.
            countDownLatch.countDown()
        } catch (e: Exception) { e.bio(); countDownLatch.countDown() }
        try {
            // Waits with no timeout until the callback runs or registration fails; getCurrentLocation passes null when
            // it finds no fix, so the latch is still released.
            countDownLatch.await()
            locationRetrieved = true
        } catch (e: Exception) {
            e.bio()
        }
        // locationRetrieved is false only when await threw, so the pending request is cancelled
        // only in that case.
        if (!locationRetrieved) {
            cancellationSignal.cancel()
        }
        return location
    }

    /**
     * Uses polling (or the OS calculated location on Android R and above) to get a location
     */
    @SuppressLint("MissingPermission")
    private fun getLocationViaPolling(): Location? {
        val context = MMECore.instance.appContext
        // We MUST have a location permission to run this code
        if (!context.permissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return null
        }

        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                ?: return null

        var location: Location? = null
        // If we're not running Android R then try and get a location update via polling
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // runBlocking holds the calling thread while each provider wait runs on the IO
            // dispatcher; each wait is capped at 1000 ms, so with no fix from either provider the
            // caller waits about two seconds and gets null.
            location = runBlocking {
                // Try GPS if it's been given
                var polledLocation = withContext(Dispatchers.IO) {
                    getLocationFromProvider(locationManager, LocationManager.GPS_PROVIDER)
                }
                // Try Network if it's been given and we couldn't get a GPS reading
                if (polledLocation == null) {
                    polledLocation = withContext(Dispatchers.IO) {
                        getLocationFromProvider(locationManager, LocationManager.NETWORK_PROVIDER)
                    }
                }
                polledLocation
            }
        } else {
            // If we're running Android R then directly use the Android R API
            location = getLocationAndroidR(locationManager, LocationManager.GPS_PROVIDER)
            if (location == null) {
                location = getLocationAndroidR(locationManager, LocationManager.NETWORK_PROVIDER)
            }
        }
        return location
    }

    @SuppressLint("MissingPermission")
    suspend fun getLocationFromProvider(manager: LocationManager, provider: String): Location?  {
        // If no update arrives within 1000 ms, the coroutine is cancelled, the cancellation
        // handler removes the listener, and null is returned.
        return withTimeoutOrNull(1000L) {
            suspendCancellableCoroutine<Location?> { continuation ->
                // Hold a handle to the listener so we can remove it later
                // Remember the listener as a local so we can use it inside the object
                var listener: LocationListener? = null
                try {
                    // The listener resumes with the first fix and then unregisters itself;
                    // exceptions from resume are caught so that removeUpdates still runs.
                    listener = object : LocationListener {
                        override fun onLocationChanged(location: Location) {
                            try {
                                continuation.resume(location)
                            } catch (e: PackageManager.NameNotFoundException) {
                            } catch (e: Exception) { e.bio() }
                            listener?.let { manager.removeUpdates(it) }
                        }
                        override fun onProviderEnabled(provider: String) {}
                        override fun onProviderDisabled(provider: String) {}
                        @Suppress("DEPRECATION")
                        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
                    }
                    // A minimum time of 0 and a minimum distance of 0 request every update, and
                    // callbacks are delivered on the main looper rather than the IO thread that is
                    // waiting.
                    manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper())
                } catch (e: Exception) {
                    e.bio()
                    // A failed registration resumes with null at once, so the caller does not wait
                    // for the timeout.
                    continuation.resume(null)
                    if (listener != null) {
                        manager.removeUpdates(listener)
                    }
                }
                // Stop the location updates if the wait is cancelled, e.g. when it times out
                continuation.invokeOnCancellation { listener?.let { manager.removeUpdates(it) } }
            }
        }
    }

    /**
     * The !! turns a null result into a NullPointerException, for example when permission is
     * missing, no fix is found or the value is not a GpsValues entry.
     */
    override fun <T> get(dataSourceValue: IDataSourceValues): T {
        return getOrNull<T>(dataSourceValue)!!
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> getOrNull(dataSourceValue: IDataSourceValues): T? {
        var location: Location? = null
        try {
            // A dataSourceValue that matches none of the four GpsValues entries leaves location
            // null.
            if (dataSourceValue == GpsValues.LAST_KNOWN) {
                location = getLastKnownLocation()
            } else if (dataSourceValue == GpsValues.LAST_KNOWN_GPS){
                location = getLastKnownLocationGps()
            } else if (dataSourceValue == GpsValues.LAST_KNOWN_NETWORK) {
                location = getLastKnownLocationNetwork()
            } else if (dataSourceValue == GpsValues.GPS_POLLED) {
                location = getLocationViaPolling()
            }
        } catch (e: Exception) { e.bio() }
        // Because T is erased at runtime, this cast is unchecked here, and a mismatch surfaces
        // only where the caller uses the result as T.
        return location as? T
    }
}
