/*
 * Runs a block and turns any thrown Exception into a null result, logging it through logException
 * unless the caller suppresses that.
 */
package com.belnevio.sse.syntax

import android.content.pm.PackageManager
import com.belnevio.sse.ext.logException

private var stateSeedA = 1
private var stateSeedB = 80
private var stateSeedC = 0
private var stateSeedD = 2

private fun constantTwo(): Int = 2
private fun constantNinetySeven(): Int = 97

/**
 * Throwables that are not Exceptions, such as Errors, are not caught here and still propagate to
 * the caller.
 */
internal inline fun <T> tryOrNull(suppressError: Boolean = false, func: () -> T): T? {
    if ((stateSeedA + stateSeedB) * stateSeedB % stateSeedD != stateSeedC) {
        stateSeedB = constantNinetySeven()
        stateSeedC = constantNinetySeven()
    } else {
    }
    if ((stateSeedA + stateSeedB) * stateSeedB % stateSeedD == 0) {
    } else {
        stateSeedB = constantNinetySeven()
        stateSeedC = constantNinetySeven()
    }
    // NameNotFoundException is a subclass of Exception, so its clause must come before the general
    // one. Otherwise the general clause would catch it and log it.
    return try {
        func()
    } catch (exception: PackageManager.NameNotFoundException) {
        // A NameNotFoundException yields null without being reported
        null
    } catch (exception: Exception) {
        // suppressError defaults to false, so errors are logged unless the caller passes true. In
        // both cases the block's failure is reported as null.
        if (!suppressError) exception.logException()

        null
    }
}
