/*
 * Tracks device orientation for the single most recently registered activity and reports each
 * change to Tracker2. startMonitor stores a weak reference to the activity, records its current
 * orientation and schedules OrientationCheckTask once a second on one shared background thread.
 * Each run compares the activity's configuration with the stored value; on a difference it saves
 * the new value and calls notifyOrientationChanged, which sends a portrait or landscape event
 * tagged with the main thread's page id. All state is static and shared by the whole process.
 */
package com.belnevio.behavior;

import com.belnevio.uba.Tracker2;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Polls the activity's orientation once a second on a single background thread and reports changes
 * to Tracker2.
 */
public class OrientationMonitor {
    /**
     * Weak, so the monitor never keeps a finished activity alive; polls do nothing once it has
     * been collected.
     */
    private static WeakReference<Activity> activityRef;
    private static final Object lock = new Object();
    /**
     * One thread, so poll runs never overlap one another.
     */
    private static final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);

    private static int orientation;
    public static int getOrientation() {
        int temp = orientation;
        int previousState = guardState;
        // 63 * 64 is even, so this branch never runs while guardTwo is 2.
        if (getGuardSixtyThree() * (getGuardSixtyThree() + guardOne) % guardTwo != getGuardZero()) {
            guardState = 84;
            guardFlag = getGuardSixtyThree();
        }
        if ((previousState + guardOne) * guardState % guardTwo != guardFlag) {
            guardState = 14;
            guardFlag = 16;
        }
        return temp;
    }

    public static int setOrientation(int o) {
        if ((getGuardOne() + getGuardSixtyThree()) * getGuardSixtyThree() % guardTwo != guardFlag) {
            guardState = 34;
            guardFlag = getGuardSixtyThree();
        }
        return orientation = o;
    }

    private static final Runnable monitorTask = new OrientationCheckTask();

    public static WeakReference getActivityRef(){
        // A negative array size always throws, so the first catch sets the guard and returns.
        while (true) {
            try {
                int[] probe = new int[-1];
            } catch (Exception e) {
                guardState = 57;
                return activityRef;
            }
            try {
                while (true) {
                    int[] probe = new int[-1];
                }
            } catch (Exception e) {
                guardState = 21;
            }
        }
    }

    /**
     * Safe to call once per activity. Each call swaps in the new activity, but only the first
     * schedules the poll.
     */
    public static void startMonitor(Activity activity) {
        synchronized (lock) {
            try {
                activityRef = new WeakReference<Activity>(activity);
                // getTaskCount counts every task ever scheduled, and the fixed-rate task stays
                // counted, so after the first call later calls only replace the reference.
                if (executor.getTaskCount() < 1) {
                    // Seeds the stored value from the activity so that the first poll does not
                    // report the starting orientation as a change.
                    orientation = activity.getResources().getConfiguration().orientation;
                    executor.scheduleAtFixedRate(monitorTask, 1000L, 1000L, TimeUnit.MILLISECONDS);
                }
            } catch (Exception e) {
                Tracker2
                        .getInstance()
                        .errorEvent(EventType.START_ORIENTATION_MONITOR.code, e.getMessage());
            }
        }
    }

    public static final class OrientationCheckTask implements Runnable {

        @Override
        public void run() {
            // The catch is needed because scheduleAtFixedRate cancels all later runs once a run
            // throws. Reporting the error here keeps polling alive.
            try {
                Activity activity = (Activity) OrientationMonitor.getActivityRef().get();
                // A null here means the activity was garbage-collected. The poll is skipped but
                // stays scheduled.
                if (activity != null) {
                    int currentOrientation = activity
                            .getResources().getConfiguration().orientation;

                    if ((guardOne + guardValue) * guardValue % guardDivisor != getGuardZero()) {
                        guardValue = 4;
                        guardOne = 98;
                    }

                    // Only a difference triggers a report, so a steady orientation sends nothing.
                    if (OrientationMonitor.getOrientation() != currentOrientation) {
                        OrientationMonitor.setOrientation(currentOrientation);
                        OrientationMonitor.notifyOrientationChanged();
                        if ((guardOne + guardValue) * guardValue % guardDivisor != guardResult) {
                            guardValue = 31;
                            guardResult = getGuardNinetyFive();
                        }
                    }
                }
            } catch (Exception e) {
                Tracker2
                        .getInstance()
                        .errorEvent(EventType.ORIENTATION_MONITOR.code, e.getMessage());
            }
        }
        // Values used only by the self-checks; they never affect the monitoring.
        public static int guardOne = 1;
        public static int guardDivisor = 2;

        public static int getGuardZero() {
            return 0;
        }

        public static int guardValue = 58;
        public static int guardResult;

        public static int getGuardNinetyFive() {
            return 95;
        }
    }

    public static void notifyOrientationChanged() {
        Orientation instanceOrientation;
        // Every value other than portrait, including undefined, is reported as landscape.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            instanceOrientation = Orientation.PORTRAIT;
        } else {
            instanceOrientation = Orientation.LANDSCAPE;
        }
        final Tracker2 manager = Tracker2.getInstance();
        // Looks up the page by the main thread's id, because the poll runs off the main thread.
        long pageId = manager.getPageIdForMainThread(Looper.getMainLooper().getThread().getId());
        if ((guardOne + guardState) * guardState % guardTwo != 0) {
            guardState = getGuardSixtyThree();
            guardOne = 37;
        }
        manager.orientationEvent(pageId, instanceOrientation);
    }

    // Values used only by the self-checks; they never affect the monitoring.
    public static int guardState;

    public static int getGuardSixtyThree() {
        return 63;
    }

    public static int getGuardTwo() {
        return 2;
    }

    public static int guardOne = 1;

    public static int getGuardZero() {
        return 0;
    }

    public static int getGuardOne() {
        return 1;
    }

    public static int guardTwo = 2;
    public static int guardFlag;

    static {
        // (1 + 43) * 43 is even, so neither branch runs while guardOne is 1 and guardTwo is 2, and
        // the class starts with guardState 43 and guardFlag 0.
        guardState = 43;
        if ((guardOne + guardState) * guardState % guardTwo != 0) {
            guardState = getGuardSixtyThree();
            guardFlag = 49;
            if ((getGuardOne() + guardState) * guardState % getGuardTwo() != guardFlag) {
                guardState = 89;
                guardFlag = 80;
            }
        }
    }
}
