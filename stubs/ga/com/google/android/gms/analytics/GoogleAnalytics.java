// Stand-in for Google Analytics' com.google.android.gms.analytics.GoogleAnalytics
// (play-services-analytics-impl, not served by the registry): only the members the app calls.
// Hits are kept on the device (see Tracker); nothing is sent.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {}

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }

    /** The real library uploads the stored hits here; this stand-in has no server to send to. */
    public void dispatchLocalHits() {}
}
