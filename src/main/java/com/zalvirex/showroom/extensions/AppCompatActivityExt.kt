/*
 * Activity extensions that collect shared flows and hand each value to a collector, which launches
 * Vortex from this activity.
 */
package com.zalvirex.showroom.extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.cybevel.core.extensions.actionState
import kotlinx.coroutines.launch
import unnamed.FlowHolder

fun AppCompatActivity.listenForCartExpirationDialog() {
    // lifecycleScope cancels this collection when the activity is destroyed.
    lifecycleScope.launch {
        FlowHolder.flow.collect(CartExpirationCollector(this@listenForCartExpirationDialog))
    }
}

fun AppCompatActivity.listenForStatusRedirects() {
    lifecycleScope.launch {
        actionState.collect(StatusRedirectCollector(this@listenForStatusRedirects))
    }
}
