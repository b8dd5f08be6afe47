package com.cybevel.pulsar.exposed.interfaces

import android.content.Context

import androidx.annotation.CallSuper

import java.util.Locale

interface TrackerInterface{
    /**
     * Start the tracker. Should be done at the application first open.
     * @param context Context🚀ℹ️ The context that should be provided by the current activity
     */
    fun start(context: Context)

    /**
     * Update the locale of the tracker. You should monitor the locale changes from the application as Android automatically destroy and recreate activities when locale changes and you should forward these locale change event to the tracker.
     * @param context Context🚀ℹ️
     */
    @CallSuper fun updateLocale(locale: Locale, context: Context){/*NOOP*/}

    /**
     * Store user consents
     * @param isOptIn If set to false, it becomes not a right option anymore
     */
    @CallSuper fun consents(isOptIn: Boolean){/*NOOP*/}

    /**
     * Stop the tracker. Some cross-tracker SDKs can take some time to stop before the application get destroyed
     * @param context Context🚀ℹ️
     */
    @CallSuper fun stop(context: Context){/*NOOP*/}
}
