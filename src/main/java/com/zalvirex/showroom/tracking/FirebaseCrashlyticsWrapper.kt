/*
 * Mirrors crashes, custom keys and log lines to Firebase Crashlytics, each after the base
 * wrapper's own handling.
 */
package com.zalvirex.showroom.tracking

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseCrashlyticsWrapper(name: String = WRAPPER_FIREBASE_CRASHLYTICS) : BaseWrapper(name) {

    override fun start(context: Context) {
        // Crashlytics collection is enabled only when the inherited track flag is true.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(track)
    }

    override fun crash(t: Throwable) {
        super.crash(t)

        FirebaseCrashlytics.getInstance().recordException(t)
    }

    override fun key(key: String, value: Any) {
        super.key(key, value)

        // Any value is stored as its toString(), so 3 becomes "3".
        FirebaseCrashlytics.getInstance().setCustomKey(key, value.toString())
    }

    override fun log(tag: String) {
        super.log(tag)

        FirebaseCrashlytics.getInstance().log(tag)
    }
}
