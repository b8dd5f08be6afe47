package com.dorbevex.android.internal.lifecycle.foreground;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

/**
 * Allows to monitor the state of an application and its current activity.
 */
public abstract class ForegroundStateMonitor {
	/**
	 * Starts false, so the application counts as background until foregroundStateChanged(true) is
	 * called.
	 */
	private boolean foregroundState;

	public final ForegroundStateListener listener;

	public ForegroundStateMonitor(ForegroundStateListener listener) {
		this.listener = listener;
	}

	/**
	 * Chooses which 'ForegroundStateMonitor' implementation to use.
	 *
	 * @param context  The context
	 * @param listener The listener
	 * @return The appropriate 'ForegroundStateMonitor' subclass.
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public static ForegroundStateMonitor choose(Context context, ForegroundStateListener listener) {
		// Always returns the default implementation, whatever the API level.
		return new DefaultForegroundStateMonitor(context, listener);
	}

	/**
	 * Updates the foreground state and notifies the listener.
	 *
	 * @param foreground Whether the application currently has a visible activity.
	 */
	public void foregroundStateChanged(boolean foreground) {
		// The listener hears only real transitions. A first call with false, or any repeated
		// value, is ignored.
		if (foregroundState != foreground) {
			foregroundState = foreground;

			// The state is updated before the listener runs, so isForeground() already returns the
			// new value inside the callback.
			listener.foregroundStateChanged(foreground);
		}
	}

	public boolean isForeground() {
		return foregroundState;
	}

	/**
	 * Retrieves the current activity (if any).
	 *
	 * @return The current activity (i.e. the one that is currently resumed, paused or stopped). If no activity is found, null will be returned.
	 */
	@Nullable
	public abstract Activity getCurrentActivity();

	/**
	 * Starts monitoring the application life cycle.
	 */
	public abstract void start();

	/**
	 * The ForegroundStateListener interface must be implemented by objects that want to be notified when an application goes in or out of the foreground.
	 */
	public interface ForegroundStateListener {

		/**
		 * Called when the foreground state changes: the user returned or left the application.
		 *
		 * @param foreground Whether the application currently has a visible activity.
		 */
		void foregroundStateChanged(boolean foreground);
	}
}
