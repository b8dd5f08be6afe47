/*
 * Shared base for the tracking wrappers. It sets the debug flag from the build flavor and holds
 * the wrapper names and data-layer keys that subclasses use as default names and parameter keys.
 */
package com.zalvirex.showroom.tracking

import com.zalvirex.showroom.BuildConfig
import com.cybevel.pulsar.exposed.Wrapper

/**
 * Debug is on for every flavor except "production", so a flavor named "staging" gives true.
 */
abstract class BaseWrapper(name: String, debug: Boolean = BuildConfig.FLAVOR != "production") :
    Wrapper(name, debug) {

    companion object {
        // Wrappers names
        const val WRAPPER_ADJUST = "Adjust"
        const val WRAPPER_BP_TRACKER = "BPTracker"
        const val WRAPPER_FIREBASE_ANALYTICS = "FirebaseAnalytics"
        const val WRAPPER_FIREBASE_CRASHLYTICS = "FirebaseCrashlytics"
        const val WRAPPER_FOLLOW_ANALYTICS = "NorleNor"
        const val WRAPPER_GA = "GA"


        // Data layer
        const val DL_COUNTRY = "country"
        const val DL_ENVIRONMENT = "environment"
        const val DL_LANG = "language"
        const val DL_LANG_ISO = "language_iso"
        const val DL_USER_ID = "user_id"
        const val DL_USER_NUM = "user_num"
    }
}
