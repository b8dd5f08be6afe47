package com.zalvirex.showroom.tracking

import android.content.Context
import com.cybevel.pulsar.exposed.extensions.configuration
import com.cybevel.pulsar.exposed.models.Variant
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker

/**
 * Google Analytics: starts the tracker that SDKTracker's hits go through and sends the screen
 * variants of tags as screen views.
 */
class GAWrapper(name: String = WRAPPER_GA) : BaseWrapper(name) {

    override fun start(context: Context) {
        // Runs once; without a tracker id for the locale the wrapper stays uninitialized.
        if (isInitialized) return
        val configuration = tracker?.configuration(locale) ?: return
        val trackerId = (configuration.phone ?: configuration.tablet)?.trackerId ?: return
        gaTracker = GoogleAnalytics.getInstance(context).newTracker(trackerId)
        initialized(true)
    }

    override fun tag(wrapperName: String, variant: Variant, parameters: Map<String, Any?>) {
        super.tag(wrapperName, variant, parameters)
        if (variant.type == "screen") gaTracker?.run {
            setScreenName(variant.name)
            send(HitBuilders.ScreenViewBuilder().build())
        }
    }

    companion object {
        @Volatile
        private var gaTracker: Tracker? = null

        /**
         * The started tracker, or null before a GAWrapper has started.
         */
        @JvmStatic
        fun getGaTracker(): Tracker? = gaTracker
    }
}
