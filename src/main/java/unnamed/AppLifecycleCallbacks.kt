package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Follows the app's activities: pulsar hears each one come to the front and leave it (its wrappers
 * adjust to the current activity), and the activity in front is kept for those who must reach it.
 */
class AppLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    companion object {
        private var resumed: WeakReference<Activity>? = null

        /** The activity in front, or null while none is. */
        val resumedActivity: Activity?
            get() = resumed?.get()
    }

    override fun onActivityResumed(activity: Activity) {
        resumed = WeakReference(activity)
        pulsarManager.onResume(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        if (resumed?.get() === activity) resumed = null
        pulsarManager.onPause(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
