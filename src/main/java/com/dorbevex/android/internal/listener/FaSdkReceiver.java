package com.dorbevex.android.internal.listener;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;

import com.norlenor.internal.FaInternalComponent;
import com.norlenor.internal.NorleNorInternal;
import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.internal.Hub;
import com.dorbevex.android.internal.location.GeofencingLocationRegister;
import com.dorbevex.android.internal.logger.LogManager;
import com.dorbevex.android.internal.network.NetworkUtils;
import com.dorbevex.android.internal.push.PushManager;
import com.dorbevex.android.internal.service.RequestWorkerQueue;
import com.dorbevex.android.internal.utils.Ln;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.huawei.hms.location.GeofenceData;

/**
 * Receives the broadcasted messages used by the NorleNor SDK.
 */
public class FaSdkReceiver extends BroadcastReceiver implements FaInternalComponent {

	// Public Actions

	/**
	 * Use this Intent Action when you need the SDK broadcast receiver to close the current session.
	 * This action is also used internally
	 */
	public static final String ACTION_SESSION = "com.dorbevex.android.session";

	/**
	 * Use this Intent Action when you need the SDK broadcast receiver to trigger the upload of all pending actions.
	 */
	public static final String ACTION_FORCE_UPLOAD = "com.dorbevex.android.send";

	/**
	 * This Intent Action is used internally by the SDK for notification buttons.
	 */
	public static final String ACTION_NOTIFICATION_BUTTON = "com.dorbevex.android.notification.button";

	/**
	 * This Intent Action is used internally by the SDK for notification dismissal.
	 */
	public static final String ACTION_DISMISS_NOTIFICATION = "com.dorbevex.android.notification.dismiss";

	/**
	 * This Intent Action is used internally by the SDK for NorleNor notification.
	 */
	public static final String ACTION_NOTIFICATION = "com.dorbevex.android.notification.content";

	/**
	 * This Intent Action is used internally by the SDK for local notifications.
	 */
	public static final String ACTION_LOCAL_NOTIFICATION = "com.dorbevex.android.notification.locale";

	/**
	 * This Intent action is used internally by the SDK to handle network changes.
	 */
	public static final String ACTION_NETWORK = "android.net.conn.CONNECTIVITY_CHANGE";

	/**
	 * This Intent Action is used internally by the SDK for geofencing transitions.
	 */
	private static final String ACTION_GEOFENCING = "com.dorbevex.android.geofencing";

	/**
	 * This Intent Action is used internally by the SDK to authenticate the application again once it is upgraded/reinstalled.
	 */
	private static final String ACTION_MY_PACKAGE_REPLACED = "android.intent.action.MY_PACKAGE_REPLACED";

	/**
	 * This Intent Action is used internally by the SDK to restore all the geofencing areas after a reboot.
	 */
	private static final String ACTION_REBOOT_COMPLETED = "android.intent.action.REBOOT";

	/**
	 * This Intent Action is used internally by the SDK to restore all the geofencing areas after a boot.
	 */
	private static final String ACTION_BOOT_COMPLETED = "android.intent.action.BOOT_COMPLETED";

	/**
	 * Set in init method
	 */
	private LogManager logManager;
	private PushManager pushManager;
	private GeofencingLocationRegister geofencingLocationRegister;
	private RequestWorkerQueue mRequestWorkerQueue;
	private final Ln logger = new Ln(getClass());


	/**
	 * Explicit intent aimed at this receiver class, carrying the given action.
	 */
	public static Intent getBroadCastIntent(final Context context, final String action){
		final Intent result = new Intent(context, FaSdkReceiver.class);
		result.setAction(action);
		return result;
	}

	public static PendingIntent getGeofencingPendingIntent(final Context context) {
		// FLAG_UPDATE_CURRENT reuses any earlier pending intent with request code 0 and the same
		// intent, so existing registrations stay valid. It must be mutable on Android 12+.
		final int flags = PendingIntent.FLAG_UPDATE_CURRENT | ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? PendingIntent.FLAG_MUTABLE : 0);

		return PendingIntent.getBroadcast(context, 0, getBroadCastIntent(context, ACTION_GEOFENCING), flags);
	}

	private void onConnectivityChanged(final Context context) {
		final String connection = NetworkUtils.getNetworkType(context);
		logger.d("Connectivity changed");
		// Any network type other than null or "none" (case-insensitive) counts as connected.
		// Connected flushes pending actions; otherwise the scheduled flush alarm is cancelled.
		if ((connection != null) && !connection.equalsIgnoreCase("none")) {
			mRequestWorkerQueue.executePendingActionsInBackground();
		} else {
			mRequestWorkerQueue.cancelExecutePendingActionsAlarm();
		}
	}


	private void processGeofencingIntent(final Intent intent) {
		// Google Play Services wins when available. Huawei is used only when an HMS geofence
		// service is configured; otherwise the intent is ignored.
		if (Configuration.isGooglePlayServicesAvailable()) {
			processGmsGeofencingIntent(intent);
		} else if (Configuration.getHmsGeofenceService() != null) {
			processHmsGeofencingIntent(intent);
		}
	}

	private void processGmsGeofencingIntent(final Intent intent) {
		final GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
		if ((geofencingEvent != null) && !geofencingEvent.hasError()) {
			final int geofenceTransition = geofencingEvent.getGeofenceTransition();

			// Only enter and exit transitions are logged. Any other transition is dropped without
			// an error log.
			if ((geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) || (geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT)) {
				for (final Geofence geofence : geofencingEvent.getTriggeringGeofences()) {
					if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
						logManager.logUserExitedArea(geofence.getRequestId());
					} else {
						// Geofence.GEOFENCE_TRANSITION_ENTER
						logManager.logUserEnteredArea(geofence.getRequestId());
					}
				}
			}
		} else {
			// An error code exists only when an event was built; otherwise "n/a" is logged.
			logger.e("Unable to create geofencing event from intent (code " + ((geofencingEvent != null) ? String.valueOf(geofencingEvent.getErrorCode()) : "n/a") + "):\n" + intent);
		}
	}

	private void processHmsGeofencingIntent(final Intent intent) {
		final GeofenceData geofenceData = GeofenceData.getDataFromIntent(intent);
		if ((geofenceData != null) && !geofenceData.isFailure()) {
			final int geofenceTransition = geofenceData.getConversion();

			// Same rules as the Google path: only enter and exit conversions are logged, per
			// triggering geofence id.
			if ((geofenceTransition == com.huawei.hms.location.Geofence.ENTER_GEOFENCE_CONVERSION) || (geofenceTransition == com.huawei.hms.location.Geofence.EXIT_GEOFENCE_CONVERSION)) {
				for (final com.huawei.hms.location.Geofence geofence : geofenceData.getConvertingGeofenceList()) {
					if (geofenceTransition == com.huawei.hms.location.Geofence.EXIT_GEOFENCE_CONVERSION) {
						logManager.logUserExitedArea(geofence.getUniqueId());
					} else {
						// Geofence.ENTER_GEOFENCE_CONVERSION
						logManager.logUserEnteredArea(geofence.getUniqueId());
					}
				}
			}
		} else {
			logger.e("Unable to create geofence data from intent (code " + ((geofenceData != null) ? String.valueOf(geofenceData.getErrorCode()) : "n/a") + "):\n" + intent);
		}
	}

	/**
	 * Pulls collaborators from the hub. onReceive depends on these fields, so it returns early
	 * when component initialisation fails.
	 */
	@Override
	public void init(@NonNull final Hub pHub) {
		logManager = pHub.getLogManager();
		pushManager = pHub.getPushManager();
		geofencingLocationRegister = pHub.getGeofencingLocationRegister();
		mRequestWorkerQueue = pHub.getRequestWorkerQueue();
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		// The broadcast is dropped if the SDK cannot initialise this component, since every
		// handler below uses fields set in init.
		if (!NorleNorInternal.componentInit(this)) {
			return;
		}
		final String action = intent.getAction();
		// The reboot action is matched case-insensitively but boot completion is matched exactly.
		// Both re-register geofences, flush pending actions and redisplay unread notifications.
		if (ACTION_REBOOT_COMPLETED.equalsIgnoreCase(action) || ACTION_BOOT_COMPLETED.equals(action)) {
			geofencingLocationRegister.registerGeofencesFromReboot();
			mRequestWorkerQueue.executePendingActionsInBackground();
			pushManager.displayUnReadNotifications();
		} else if (ACTION_SESSION.equalsIgnoreCase(action)) {
			logManager.closeSession();
		} else {
			// The checks from here on are independent if blocks rather than one chain, so each
			// action string reaches only its own handler.
			if (ACTION_FORCE_UPLOAD.equalsIgnoreCase(action)) {
				mRequestWorkerQueue.executePendingActionsInBackground();
			}

			if (ACTION_NETWORK.equalsIgnoreCase(action)) {
				// Connectivity changes are only handled here below API 24
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
					onConnectivityChanged(context);
				}
			} else if (ACTION_GEOFENCING.equalsIgnoreCase(action)) {
				processGeofencingIntent(intent);
			} else if (ACTION_NOTIFICATION.equalsIgnoreCase(action)) {
				pushManager.processNotificationContentAction(intent);
			} else if (ACTION_LOCAL_NOTIFICATION.equalsIgnoreCase(action)) {
				pushManager.processLocalNotification(intent);
			}

			if (ACTION_DISMISS_NOTIFICATION.equalsIgnoreCase(action)) {
				pushManager.processNotificationDeleteIntent(intent);
			}

			if (ACTION_MY_PACKAGE_REPLACED.equalsIgnoreCase(action)) {
				// The flag is set before authentication is queued, so the background request sees
				// it.
				Configuration.setShouldAuthenticate(true);
				mRequestWorkerQueue.authenticateAppInBackground();
			}
		}

	}

}
