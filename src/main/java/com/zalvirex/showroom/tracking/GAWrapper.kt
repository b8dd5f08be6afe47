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
        tracking = track
        initialized(true)
    }

    override fun consents(isOptIn: Boolean) {
        super.consents(isOptIn)
        // Hits follow the consent: refused, getGaTracker() gives null until it is given again.
        tracking = isOptIn
    }

    /**
     * super.stop runs first because track is read afterwards: it holds the tracker's
     * track-before-consent setting then.
     */
    override fun stop(context: Context) {
        super.stop(context)
        tracking = track
    }

    override fun tag(wrapperName: String, variant: Variant, parameters: Map<String, Any?>) {
        super.tag(wrapperName, variant, parameters)
        if (variant.type == "screen") getGaTracker()?.run {
            setScreenName(variant.name)
            send(HitBuilders.ScreenViewBuilder().build())
        }
    }

    companion object {
        @Volatile
        private var gaTracker: Tracker? = null

        @Volatile
        private var tracking = false

        /**
         * The started tracker while GA may send hits, or null before a GAWrapper has started and
         * while its consent is refused.
         */
        @JvmStatic
        fun getGaTracker(): Tracker? = gaTracker?.takeIf { tracking }
    }
}
