package com.dorbevex.android.internal.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;
import androidx.core.content.ContextCompat;

import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.internal.utils.Ln;
import com.dorbevex.android.internal.utils.TimeUtils;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Location manager for the SDK.
 * <p>
 * This manager provides location-related methods including methods to retrieve the device's last known location.
 */
public class FaLocationManager {

	/**
	 * Minimum time between two locations.
	 */
	@VisibleForTesting
	public static final long MINIMUM_TIME = TimeUnit.SECONDS.toMillis(60 * 60); // 1 hour
	/**
	 * Minimum distance between two locations.
	 */
	private static final float MINIMUM_DISTANCE = 100.0f; // 100 meters
	/**
	 * Logger for current class.
	 */
	private static final Ln logger = new Ln(FaLocationManager.class);
	/**
	 * Application context.
	 */
	private final Context mContext;
	/**
	 * Access to the system location service.
	 */
	private final LocationManager mLocationManager;
	/**
	 * Stores and retrieves the last location.
	 */
	private final Preferences mPreferences;
	/**
	 * Provider for last known location with Google Play Services.
	 */
	private final FusedLocationProviderClient mGmsFusedLocationProviderClient;
	/**
	 * Provider for last known location with Huawei Mobile Services.
	 */
	@Nullable
	private final com.huawei.hms.location.FusedLocationProviderClient mHmsFusedLocationProviderClient;
	/**
	 * Last known location of the device.
	 * <p>
	 * Null if no location is known.
	 */
	private Location mLastLocation;

	public FaLocationManager(@NonNull Context context) {
		this(context, new Preferences(context));
	}

	@VisibleForTesting
	public FaLocationManager(@NonNull Context context, @NonNull Preferences preferences) {
		mContext = context;

		// Get the location manager service
		mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

		mPreferences = preferences;
		// Seeded from preferences so the fallback location survives restarts. Null when nothing
		// has been saved.
		mLastLocation = mPreferences.getLocation();

		// Retrieve Google Play Services client to get last known location
		mGmsFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);

		// Retrieve Huawei Mobile Services client to get last known location
		mHmsFusedLocationProviderClient = Configuration.getHmsFusedLocationProviderClient();
	}

	/**
	 * Checks if given permission is granted.
	 *
	 * @param context    The context.
	 * @param permission The permission to check as per {@link Manifest.permission}.
	 * @return true if permission is granted, false otherwise.
	 */
	@VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
	public static boolean isPermissionGranted(@NonNull final Context context, @NonNull final String permission) {
		return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Retrieves the device last known location with Google Play Services client asynchronously.
	 *
	 * @param lastKnownLocationListener Listener that will be notified with the this location.
	 */
	@AnyThread
	@RequiresPermission(anyOf = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
	private void retrieveLocationFromGms(@NonNull final LastKnownLocationListener lastKnownLocationListener) {
		// The listener is called exactly once: with the location, with null when there is none or
		// it is older than two hours, or with null on failure.
		mGmsFusedLocationProviderClient.getLastLocation()
				.addOnSuccessListener(new OnSuccessListener<Location>() {
					@Override
					public void onSuccess(@Nullable Location location) {
						logger.d("Last known location from Google Play Services : " + ((location != null) ? location.toString() : null));

						if ((location != null) && !isTimeLocationValid(location)) {
							location = null;
						}

						lastKnownLocationListener.onLocation(location);
					}
				})
				.addOnFailureListener(new OnFailureListener() {
					@Override
					public void onFailure(@NonNull Exception e) {
						logger.e("Unable to retrieve last known location from Google Play Services : " + e.getMessage());

						lastKnownLocationListener.onLocation(null);
					}
				});
	}

	/**
	 * Retrieves the device last known location with Google Play Services.
	 *
	 * @return The last known location or null if no location is available or if location is too old or if an error occurred.
	 */
	@Nullable
	@RequiresPermission(anyOf = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
	@WorkerThread
	private Location retrieveLocationFromGmsSynchronously() {
		// A one-element array lets the anonymous listener hand back its result. The latch of one
		// is released by that single callback.
		final Location[] res = {null};
		final CountDownLatch countDownLatch = new CountDownLatch(1);
		retrieveLocationFromGms(new LastKnownLocationListener() {
			@Override
			public void onLocation(Location location) {
				res[0] = location;
				countDownLatch.countDown();
			}
		});

		try {
			// Must not run on the main thread. Task listeners are delivered there by default, so
			// awaiting here would never return; there is no timeout.
			countDownLatch.await();
		} catch (InterruptedException e) {
			logger.e(e.toString());
			// An interrupted wait yields null rather than a partial result.
			res[0] = null;
		}

		return res[0];
	}

	/**
	 * Retrieves the device last known location with Huawei Mobile Services client asynchronously.
	 *
	 * @param lastKnownLocationListener Listener that will be notified with the this location.
	 */
	@AnyThread
	@RequiresPermission(anyOf = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
	private void retrieveLocationFromHms(@NonNull final LastKnownLocationListener lastKnownLocationListener) {
		// The Huawei client is nullable, so callers check it before calling this method.
		mHmsFusedLocationProviderClient.getLastLocation()
				.addOnSuccessListener(new com.huawei.hmf.tasks.OnSuccessListener<Location>() {
					@Override
					public void onSuccess(@Nullable Location location) {
						logger.d("Last known location from Huawei Mobile Services : " + ((location != null) ? location.toString() : null));

						if ((location != null) && !isTimeLocationValid(location)) {
							location = null;
						}

						lastKnownLocationListener.onLocation(location);
					}
				})
				.addOnFailureListener(new com.huawei.hmf.tasks.OnFailureListener() {
					@Override
					public void onFailure(@NonNull Exception e) {
						logger.e("Unable to retrieve last known location from Huawei Mobile Services : " + e.getMessage());

						lastKnownLocationListener.onLocation(null);
					}
				});
	}

	/**
	 * Retrieves the device last known location with Huawei Mobile Services client.
	 *
	 * @return The last known location or null if no location is available or if location is too old or if an error occurred.
	 */
	@Nullable
	@RequiresPermission(anyOf = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
	@WorkerThread
	private Location retrieveLocationFromHmsSynchronously() {
		// Same handoff as the Google variant: one slot, released once by the callback.
		final Location[] res = {null};
		final CountDownLatch countDownLatch = new CountDownLatch(1);
		retrieveLocationFromHms(new LastKnownLocationListener() {
			@Override
			public void onLocation(Location location) {
				res[0] = location;
				countDownLatch.countDown();
			}
		});

		try {
			// No timeout: blocks until the success or failure listener fires.
			countDownLatch.await();
		} catch (InterruptedException e) {
			logger.e(e.toString());
			res[0] = null;
		}

		return res[0];
	}

	/**
	 * Creates new 'Location' instance with the current time as creation date.
	 *
	 * @param latitude  The latitude.
	 * @param longitude The longitude.
	 * @return The new 'Location' instance.
	 */
	@VisibleForTesting
	public Location createLocation(double latitude, double longitude) {
		// The time is set to now, so this location always passes isTimeLocationValid.
		final Location location = new Location("NorleNor");
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setTime(TimeUtils.getCurrentTimeMillis());
		return location;
	}

	/**
	 * Gets the device last known location.
	 * <p>
	 * Asynchronously because it can connect to Huawei Mobile Services or Google Play Services depending on what is available.
	 * <p>
	 * Uses the saved last location if the location retrieved was null.
	 *
	 * @param lastKnownLocationListener Listener that will be notified with the this location.
	 */
	@SuppressLint("MissingPermission")
	@AnyThread
	public void getLastKnownLocationAsynchronously(@NonNull final LastKnownLocationListener lastKnownLocationListener) {
		// When neither permission is granted, the listener is never called.
		if (isPermissionGranted(mContext, Manifest.permission.ACCESS_FINE_LOCATION) || isPermissionGranted(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)) {
			// Provider order is Google Play Services, then Huawei, then the platform
			// LocationManager.
			if (Configuration.isGooglePlayServicesAvailable()) {
				// The saved location replaces null only after the two-hour filter has run, so the
				// saved value is returned however old it is.
				retrieveLocationFromGms(new LastKnownLocationListener() {
					@Override
					public void onLocation(final Location location) {
						// Use 'mLastLocation' if 'location' is null
						lastKnownLocationListener.onLocation((location == null) ? mLastLocation : location);
					}
				});
			} else if (mHmsFusedLocationProviderClient != null) {
				retrieveLocationFromHms(new LastKnownLocationListener() {
					@Override
					public void onLocation(final Location location) {
						// Use 'mLastLocation' if 'location' is null
						lastKnownLocationListener.onLocation((location == null) ? mLastLocation : location);
					}
				});
			} else {
				// Use 'mLastLocation' if 'location' is null
				final Location location = getLocationFromAnyProvider();
				// On this path the listener runs on the caller's thread before the method returns.
				lastKnownLocationListener.onLocation((location == null) ? mLastLocation : location);
			}
		} else {
			logger.d("Unable to retrieve last known location : neither ACCESS_FINE_LOCATION nor ACCESS_COARSE_LOCATION permission is granted");
		}
	}

	/**
	 * Gets the device last known location, blocking until it is retrieved.
	 *
	 * @return The last known location, the saved last location if none was retrieved, or null if no location permission is granted.
	 */
	@SuppressLint("MissingPermission")
	@WorkerThread
	public Location getLastKnownLocationSynchronously() {
		// Stays null only when no location permission is granted.
		Location location = null;
		if (isPermissionGranted(mContext, Manifest.permission.ACCESS_FINE_LOCATION) || isPermissionGranted(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)) {
			if (Configuration.isGooglePlayServicesAvailable()) {
				location = retrieveLocationFromGmsSynchronously();
			} else if (mHmsFusedLocationProviderClient != null) {
				location = retrieveLocationFromHmsSynchronously();
			} else {
				location = getLocationFromAnyProvider();
			}

			// Use 'mLastLocation' if 'location' is null
			if (location == null) {
				// The saved location is not age-checked, unlike the retrieved ones.
				location = mLastLocation;
			}
		} else {
			logger.d("Unable to retrieve last known location : neither ACCESS_FINE_LOCATION nor ACCESS_COARSE_LOCATION permission is granted");
		}
		return location;
	}

	/**
	 * @return The last location.
	 */
	@VisibleForTesting
	public Location getLastLocation() {
		return mLastLocation;
	}

	/**
	 * Gets the device last location by using old <code>android.location</code> components.
	 *
	 * @return The last known location or null if no location is available or if location is too old or if neither fine nor coarse location permission is granted by the user.
	 */
	@AnyThread
	@Nullable
	@RequiresPermission(anyOf = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
	@VisibleForTesting
	public Location getLocationFromAnyProvider() {
		Location location = null;

		// Fine permission queries only the GPS provider and coarse only the network provider. A
		// null GPS fix is not retried on the network provider.
		if (isPermissionGranted(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
			location = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		} else if (isPermissionGranted(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)) {
			location = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}

		// Check if last known location is recent enough
		if ((location != null) && !isTimeLocationValid(location)) {
			location = null;
		}

		return location;
	}

	@VisibleForTesting
	public Preferences getPreferences() {
		return mPreferences;
	}

	/**
	 * Returns true if elapsed time and distance from last location respect NorleNor minimal conditions to be geofenced.
	 *
	 * @param pLocation The new location.
	 * @return Whether NorleNor minimal conditions are reached.
	 */
	public boolean isLocationValidFromNorleNorConditions(final Location pLocation) {
		// Ensure location is far enough from the last known location
		boolean isLocationValid = ((mLastLocation == null) || (mLastLocation.distanceTo(pLocation) >= MINIMUM_DISTANCE) || (pLocation.getTime() - mLastLocation.getTime() >= MINIMUM_TIME));

		// Valid when there is no previous location, the distance is at least 100 m, or at least
		// one hour has passed. For example, 50 m after 30 min is rejected, while 50 m after 61 min
		// is accepted. When invalid, mLastLocation is non-null, so the log line can read it.
		if (!isLocationValid) {
			logger.d("The following location (" + pLocation.getLatitude() + "," + pLocation.getLongitude() + ") is not valid - Too close from last location (Time interval: " + TimeUnit.MILLISECONDS.toSeconds(pLocation.getTime() - mLastLocation.getTime()) + " s / Distance interval: " + mLastLocation.distanceTo(pLocation) + " m)");
		}

		return isLocationValid;
	}

	/**
	 * Checks if the given location is valid just by looking at its time.
	 *
	 * @param location The location to test.
	 * @return true if the location is less than 2 hours old, false otherwise.
	 */
	@VisibleForTesting
	public boolean isTimeLocationValid(@NonNull final Location location) {
		/*
		 * Location must be less then 2 hours old otherwise the SDK won't process it.
		 */
		final long locationTimeWindow = TimeUnit.HOURS.toMillis(2);
		// Strictly under two hours: a fix 119 min old passes, one 120 min old fails. A timestamp
		// in the future gives a negative age and passes.
		final boolean isLocationValid = ((TimeUtils.getCurrentTimeMillis() - location.getTime()) < locationTimeWindow);

		if (!isLocationValid) {
			logger.d("Location is not recent, NorleNor SDK won't process it.");
		}

		return isLocationValid;
	}

	/**
	 * Saves the given location as the last known location.
	 *
	 * @param location The location to be saved.
	 * @return True if the location was successfully saved, false otherwise.
	 */
	public boolean saveLocation(@NonNull final Location location) {
		// Update previous location with current location
		mLastLocation = location;

		// The in-memory copy is updated even when the disk write fails. The return value reflects
		// only the commit.
		return mPreferences.saveLocation(location);
	}

	/**
	 * Updates the last known location.
	 *
	 * @param lastLocation The new location.
	 */
	@VisibleForTesting
	public void setLastLocation(Location lastLocation) {
		// Memory only; nothing is written to preferences.
		mLastLocation = lastLocation;
	}

	/**
	 * Listener that will be notified with the device's last known location request result.
	 */
	public interface LastKnownLocationListener {
		/**
		 * Callback for last known location
		 *
		 * @param location The device last known location or null if none is available or if the location is too old or if an error occurred.
		 */
		void onLocation(Location location);
	}

	/**
	 * Manages preferences specific to this instance.
	 */
	public static final class Preferences {
		/**
		 * Renaming this file name loses any location saved under the old one.
		 */
		private static final String PREFS_NAME = "norlenor.preferences.falocationmanager";

		@NonNull
		private final SharedPreferences preferences;

		public Preferences(final Context context) {
			this.preferences = this.getPreferences(context);
		}

		/**
		 * Retrieves the last known location or null if none available.
		 */
		@Nullable
		public Location getLocation() {
			// Retrieve location from preferences
			final String provider = this.preferences.getString("provider", null);
			// SharedPreferences has no double type, so coordinates are stored as long bits. A
			// missing key decodes to 0.0.
			final double latitude = Double.longBitsToDouble(this.preferences.getLong("latitude", Double.doubleToLongBits(0)));
			final double longitude = Double.longBitsToDouble(this.preferences.getLong("longitude", Double.doubleToLongBits(0)));
			final long time = this.preferences.getLong("time", 0);

			// Build location object from preferences
			Location location = null;
			// "provider" marks a saved location. Without it the result is null, even if
			// coordinates are present.
			if (provider != null) {
				location = new Location(provider);
				location.setLatitude(latitude);
				location.setLongitude(longitude);
				location.setTime(time);
			}

			return location;
		}

		@VisibleForTesting
		public SharedPreferences getPreferences(final Context context) {
			return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		}

		/**
		 * Saves a location to the preferences.
		 *
		 * @param location The location to be saved.
		 * @return Whether the location was successfully written to persistent storage.
		 */
		public boolean saveLocation(final Location location) {
			final SharedPreferences.Editor editor = this.preferences.edit();

			// Latitude and longitude are stored as the raw bits of their double values
			editor.putString("provider", location.getProvider());
			// Raw bits round-trip exactly through longBitsToDouble in getLocation.
			editor.putLong("latitude", Double.doubleToRawLongBits(location.getLatitude()));
			editor.putLong("longitude", Double.doubleToRawLongBits(location.getLongitude()));
			editor.putLong("time", location.getTime());

			// commit writes synchronously and reports success, unlike apply.
			return editor.commit();
		}
	}
}
