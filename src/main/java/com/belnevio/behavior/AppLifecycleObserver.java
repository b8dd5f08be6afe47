/*
 * Reports app background and foreground transitions to the tracker singleton, passing a page id
 * looked up from the main thread's id. register() checks the instance both before and inside the
 * lock, so at most one observer is added to the process lifecycle. The first ON_START is skipped,
 * so only later returns to the foreground are reported.
 */
package com.belnevio.behavior;

import com.belnevio.uba.Tracker2;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

public class AppLifecycleObserver implements LifecycleObserver {
	private static final Object instanceLock;
	private static AppLifecycleObserver instance;
	private boolean firstStart = true;

	static {
		instanceLock = new Object();
	}

	public static void register() {
		if (instance != null) {
			return;
		}
		synchronized (instanceLock) {
			if (instance == null) {
				instance = new AppLifecycleObserver();
				ProcessLifecycleOwner.get().getLifecycle().addObserver(instance);
			}
		}
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_STOP)
	public void onAppStop() {
		long pageId = Looper.getMainLooper().getThread().getId();
		Tracker2.getInstance().appMovedToBackground(Tracker2.getInstance().getPageIdForMainThread(pageId));
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	public void onAppStart() {
		// The first start after registration is the initial launch, not a return from the
		// background.
		if (firstStart) {
			firstStart = false;
			return;
		}
		long pageId = Looper.getMainLooper().getThread().getId();
		Tracker2.getInstance().appMovedToForeground(Tracker2.getInstance().getPageIdForMainThread(pageId));
	}
}
