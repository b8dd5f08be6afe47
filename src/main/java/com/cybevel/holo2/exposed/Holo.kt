package com.cybevel.holo2.exposed

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Starts a request loading into this [HoloView], following [fragment]'s lifecycle.
 */
fun HoloView.with(fragment: Fragment): HoloRequest = HoloRequest(holoView = this, fragment = fragment)

/**
 * Starts a request loading into this [HoloView], following [activity]'s lifecycle.
 */
fun HoloView.with(activity: FragmentActivity): HoloRequest =
    HoloRequest(holoView = this, fragmentActivity = activity)

/**
 * Starts a request loading into this [HoloView]; without [context], it follows the view.
 */
fun HoloView.with(context: Context? = null): HoloRequest = HoloRequest(holoView = this, context = context)

/**
 * The same as [HoloView.with], for callers passing the view as first argument.
 */
@JvmName("withView")
fun with(holoView: HoloView, fragment: Fragment): HoloRequest = holoView.with(fragment)

@JvmName("withView")
fun with(holoView: HoloView, activity: FragmentActivity): HoloRequest = holoView.with(activity)

/**
 * Starts a request which only downloads the resource (no view); the result comes to
 * [HoloRequest.onSuccess] as a [HoloController].
 */
fun fetch(context: Context): HoloRequest = HoloRequest(context = context, downloadOnly = true)
