/*
 * Catches uncaught exceptions, records each one as a crash event and forwards some of them to the
 * handler that was the default at construction. It builds a JSON report of the process, error and
 * device and hands it to LogManager. When analytics opt-in is on, it also closes the session and
 * sets an alarm to execute pending actions. An OutOfMemoryError also triggers a heap dump, and a
 * failure of that dump is logged as a crash of its own.
 */
package com.dorbevex.android.internal.crash;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.norlenor.internal.OptInAnalyticsState;
import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.internal.logger.LogManager;
import com.dorbevex.android.internal.service.AlarmUtils;
import com.dorbevex.android.internal.utils.DateUtils;
import com.dorbevex.android.internal.utils.InstallationChecker;
import com.dorbevex.android.internal.utils.Ln;
import com.dorbevex.android.internal.utils.TimeUtils;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final Ln logger = new Ln(CrashHandler.class);

    private final Context context;
    private final LogManager logManager;
    /**
     * Crashes whose stack has a frame in com.dorbevex.android or com.norlenor are not forwarded to
     * this handler.
     */
    private final Thread.UncaughtExceptionHandler previousHandler;
    private final OptInAnalyticsState optInAnalyticsState;
    private final HeapDumpManager heapDumpManager;

    public CrashHandler(@NonNull Context context,
                        @NonNull LogManager logManager,
                        @NonNull OptInAnalyticsState optInAnalyticsState,
                        @NonNull HeapDumpManager heapDumpManager) {
        this.context = context;
        this.logManager = logManager;
        this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        this.optInAnalyticsState = optInAnalyticsState;
        this.heapDumpManager = heapDumpManager;
    }

    /**
     * Boot time is the current time minus the time since boot. For example, a wall clock of
     * 1,000,000 ms and an elapsedRealtime of 400,000 ms give 600,000 ms.
     */
    private String getBootTime() {
        return DateUtils.convertDateTimeToString(new Date(TimeUtils.getCurrentTimeMillis() - SystemClock.elapsedRealtime()));
    }

    /**
     * Returns an object with report, crash and system sections. The process name is looked up
     * twice, once for each section that carries it.
     */
    private JSONObject getCrashDetail(Throwable throwable) throws JSONException {
        JSONObject errorRoot = new JSONObject();

        JSONObject report = new JSONObject();
        report.put("type", "standard");
        report.put("process_name", getProcessName());
        report.put("timestamp", getTimeStamp());
        errorRoot.put("report", report);

        JSONObject crash = new JSONObject();
        crash.put("diagnosis", getDiagnosis(throwable));

        JSONObject error = new JSONObject();
        error.put("type", throwable.getClass().getName());
        crash.put("error", error);

        errorRoot.put("crash", crash);

        JSONObject system = new JSONObject();
        system.put("jailbroken", Configuration.isJailbroken());
        system.put("process_name", getProcessName());
        system.put("memory", getMemoryUsage());
        system.put("system_name", "Android");
        system.put("process_id", Process.myPid());
        system.put("machine", Build.DEVICE);
        system.put("os_version", Build.VERSION.RELEASE);
        system.put("model", Build.MODEL);
        // The first entry is the ABI the device prefers.
        system.put("cpu_arch", Build.SUPPORTED_ABIS[0]);
        system.put("kernel_version", Build.DISPLAY);
        system.put("boot_time", getBootTime());
        errorRoot.put("system", system);

        return errorRoot;
    }

    private String getDiagnosis(Throwable throwable) {
        // A null message appears as the text null before the stack trace.
        return throwable.getMessage() + " - " + android.util.Log.getStackTraceString(throwable);
    }

    private JSONObject getMemoryUsage() throws JSONException {
        Runtime runtime = Runtime.getRuntime();

        JSONObject memoryJSON = new JSONObject();
        memoryJSON.put("free", runtime.freeMemory());
        // The usable field holds the heap currently reserved, and size holds the maximum the
        // runtime may grow to.
        memoryJSON.put("usable", runtime.totalMemory());
        memoryJSON.put("size", runtime.maxMemory());

        return memoryJSON;
    }

    private String getProcessName() {
        int pid = Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Returns an empty name when the service is unavailable or no running process matches this
        // pid.
        if (activityManager == null) {
            return "";
        }
        List<ActivityManager.RunningAppProcessInfo> runningProcessList = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo runningProcessInfo : runningProcessList) {
            if (runningProcessInfo.pid == pid) {
                return runningProcessInfo.processName;
            }
        }
        return "";
    }

    private String getTimeStamp() {
        return DateUtils.convertDateTimeToString(new Date());
    }

    private void logThrowable(Throwable ex) {
        try {
            // The crash is logged before the opt-in check, so it is recorded even without opt-in.
            // Only closing the session and setting the alarm depend on opt-in.
            JSONObject macroEvent = getCrashDetail(ex);

            logManager.logCrash(macroEvent);

            if (!optInAnalyticsState.getOptInAnalytics()) {
                return;
            }

            logManager.closeSession();
            AlarmUtils.setExecutePendingActionsAlarm(context);
        } catch (JSONException e) {
            logger.e("Cannot parse crash information", e);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {

        logger.e("New crash detected", ex);

        // A message containing this marker asks InstallationChecker to show its validator at
        // start.
        if (ex.getMessage() != null && ex.getMessage().contains("com.norlenor.crash_test")) {
            InstallationChecker.showValidatorAtStart(true);
        }
        // The crash is recorded first, before the stack scan, the heap dump and the forwarding.
        logThrowable(ex);

        boolean sourceIsFa = false;
        if (ex.getStackTrace() != null) {
            // A single matching frame anywhere in the trace is enough.
            for (StackTraceElement stackTraceElement : ex.getStackTrace()) {
                if (stackTraceElement.getClassName() != null && (stackTraceElement.getClassName().startsWith("com.dorbevex.android") || stackTraceElement.getClassName().startsWith("com.norlenor"))) {
                    sourceIsFa = true;
                }
            }
        }

        // Heap dump errors are caught and logged separately, so the original crash still reaches
        // the forwarding step.
        if (ex instanceof OutOfMemoryError) {
            try {
                heapDumpManager.createHeapDump();
            } catch (UnsupportedOperationException | IOException | SecurityException e) {
                logger.e("Unable to create heap dump", e);
                logThrowable(e);
            }
        }

        // Crashes attributed to these packages stop here, and nothing is forwarded when there is
        // no previous handler.
        if (!sourceIsFa && previousHandler != null) {
            previousHandler.uncaughtException(thread, ex);
        }
    }
}
