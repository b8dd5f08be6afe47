package unnamed

import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import com.zalvirex.showroom.viewmodels.ConnectViewModel

/** Logs a login event to Facebook, only with the user's custom-ads consent. */
fun logLoginEvent(logger: AppEventsLogger, user: ConnectViewModel?, eventName: String) {
    if (user?.hasCustomAdsConsent() == true) logger.logEvent(eventName)
}

/** Logs spent credits to Facebook, only with the user's custom-ads consent. */
fun logSpentCredits(logger: AppEventsLogger, user: ConnectViewModel?, eventName: String, value: Double, bundle: Bundle) {
    if (user?.hasCustomAdsConsent() == true) logger.logEvent(eventName, value, bundle)
}
