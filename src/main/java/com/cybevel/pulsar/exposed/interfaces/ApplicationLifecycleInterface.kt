package com.cybevel.pulsar.exposed.interfaces

import android.app.Activity
import android.content.Context

import androidx.annotation.CallSuper

/**
 * This interface defines methods to use to manage application lifecycle
 */
interface ApplicationLifecycleInterface{
    /**
     * This method should be called by a trackers in order to notify the tracker has properly been initialized and can handle calls
     */
    @CallSuper fun unlock(){}

    /**
     * This method should be called by a trackers in order to notify the tracker has properly been initialized and cannot handle calls
     */
    @CallSuper fun lock(){}

    /**
     * You should call this method as soon as the first activity is opened
     * @param context This should either be the first activity in case of a ReactNative, the host application in case of a legacy application or the application context in case of a Compose application
     */
    @CallSuper fun onOpen(context: Context){}

    /**
     * You should call this method as soon as the application is opened for the first time ever
     * @param context This should either be the first activity in case of a ReactNative, the host application in case of a legacy application or the application context in case of a Compose application
     */
    @CallSuper fun onFirstOpen(context: Context){}

    /**
     * You should call this method with the [Activity] that is about to be resumed
     * @param activity Activity🚀ℹ️
     */
    @CallSuper fun onResume(activity: Activity){}

    /**
     * You should call this method with the [Activity] that is about to be set to be paused
     *
     * → When you are handling lifecycle activities, the pause could occur after an other activity has been resumed, but never before.
     * @param activity Activity🚀ℹ️
     */
    @CallSuper fun onPause(activity: Activity){}
}
