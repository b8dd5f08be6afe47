/*
 * Routes log messages to the console-log callback of a NorleNor configuration, posting each one
 * onto the thread of the looper given at setup. The handler, configuration and the enabled and
 * verbose switches are static and shared by every instance; each instance only carries a tag built
 * from a class name. Until setConfiguration has run, every message is dropped.
 */
package com.dorbevex.android.internal.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.norlenor.NorleNor;

/**
 * Logger that forwards messages to the console log callback of the NorleNor configuration.
 */
public class Ln {
    /**
     * Created together with configuration in setConfiguration, so it is non-null whenever the
     * configuration check in logToSystemOutput passes.
     */
    private static Handler handler;
    private String tag;
    private static NorleNor.Configuration configuration;
    /**
     * Gates only d(); it is copied from the configuration at setup and can be changed afterwards
     * with setVerbose.
     */
    @VisibleForTesting public static boolean verbose;
    @VisibleForTesting public static boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isVerbose() {
        return verbose;
    }

    public Ln(@NonNull final Class clazz) {
        // The fully qualified class name, sent as the single tag in every callback.
        tag = clazz.getName();
    }

    private void logToSystemOutput(@Nullable final String message, @NonNull final NorleNor.Severity severity) {
        if (message != null) {
            if (configuration != null) {
                // The callback runs later on the looper's thread, not the caller's, with the
                // message and severity captured here.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        configuration.onConsoleLog(message, severity, new String[]{tag});
                    }
                });
            }
        }
    }

    public static void setConfiguration(@NonNull final NorleNor.Configuration config, final Looper looper) {
        Ln.handler = new Handler(looper);
        Ln.configuration = config;
        verbose = config.isVerbose();
    }

    public static void setEnabled(boolean enabled) {
        Ln.enabled = enabled;
    }

    public static void setVerbose(boolean verbose) {
        Ln.verbose = verbose;
    }

    public void b(@Nullable final String message) {
        if (enabled) {
            logToSystemOutput(message, NorleNor.Severity.Bug);
        }
    }

    public void d(@Nullable final String message) {
        if (enabled && verbose) {
            logToSystemOutput(message, NorleNor.Severity.Debug);
        }
    }

    public void e(@Nullable final String message) {
        if (enabled) {
            logToSystemOutput(message, NorleNor.Severity.Error);
        }
    }

    public void i(@Nullable final String message) {
        if (enabled) {
            logToSystemOutput(message, NorleNor.Severity.Info);
        }
    }

    public void w(@Nullable final String message) {
        if (enabled) {
            logToSystemOutput(message, NorleNor.Severity.Warning);
        }
    }

    public void e(@Nullable final String message, @Nullable final Throwable throwable) {
        if (enabled) {
            // String concatenation turns a null message or throwable into the text null, so this
            // overload always passes a non-null message on.
            final String newMessage = message + " " + throwable;
            logToSystemOutput(newMessage, NorleNor.Severity.Error);
        }
    }
}
