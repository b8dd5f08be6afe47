/*
 * Counts started activities from Application lifecycle callbacks, which start() registers, and
 * turns that count into foreground and background reports through the base class, which notifies
 * the listener only when the state actually flips. A resume reports foreground when the count is
 * at least one and records the activity. A stop decrements the count and reports background at
 * zero. The recorded activity is cleared only by a destroy seen while the count is zero.
 */
package com.dorbevex.android.internal.lifecycle.foreground;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.internal.utils.Ln;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class DefaultForegroundStateMonitor extends ForegroundStateMonitor implements Application.ActivityLifecycleCallbacks {
	private static final Ln logger = new Ln(DefaultForegroundStateMonitor.class);

	private final Context context;

	// Number of started activities
	private int activityCount = 0;

	// Retains the currently resumed activity, where 'resumed' means resumed, paused or stopped
	private Activity currentActivity;

	public DefaultForegroundStateMonitor(Context context, ForegroundStateListener listener) {
		super(listener);
		this.context = context;
	}

	/**
	 * Used by resume and by the Cordova path of start(), so a resume before any counted start
	 * (count 0) reports nothing.
	 */
	private void setForegroundIfNeeded() {
		if (activityCount >= 1) {
			foregroundStateChanged(true);
		}
	}

	@Override
	@Nullable
	public Activity getCurrentActivity() {
		return currentActivity;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		logger.d("onActivityCreated(" + activity + ") : " + activityCount);
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		// A destroy while another activity is still started keeps the reference.
		if (activityCount == 0) {
			currentActivity = null;
		}

		logger.d("onActivityDestroyed(" + activity + ") : " + activityCount);
	}

	@Override
	public void onActivityPaused(Activity activity) {
		logger.d("onActivityPaused(" + activity + ") : " + activityCount);
	}

	@Override
	public void onActivityResumed(Activity activity) {
		// Foreground is reported before currentActivity is replaced, so during that notification
		// getCurrentActivity() still returns the previous activity.
		setForegroundIfNeeded();
		currentActivity = activity;

		logger.d("onActivityResumed(" + activity + ") : " + activityCount);
	}

	@Override
	public void onActivityStarted(Activity activity) {
		activityCount++;
		logger.d("onActivityStarted(" + activity + ") : " + activityCount);
	}

	@Override
	public void onActivityStopped(Activity activity) {
		if (activityCount > 0) // Prevents the counter from going below zero
			activityCount--;

		logger.d("onActivityStopped(" + activity + ") : " + activityCount);

		// Repeated zero results cause no duplicate callbacks, because the base class drops
		// unchanged states.
		if (activityCount == 0)
			foregroundStateChanged(false);
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		//not used
	}

	@Override
	public void start() {
		((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);

		// Seeding one count here means that after start(), one activity started (2) then stopped
		// (1) does not report background.
		if (Configuration.getPlatform().equals(Configuration.Platform.CORDOVA)) {
			activityCount++;
			setForegroundIfNeeded();
		}
	}
}
