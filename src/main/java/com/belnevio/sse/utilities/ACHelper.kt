/*
 * Keeps one Context in a companion object so any caller can fetch it later without passing it
 * along.
 */
package com.belnevio.sse.utilities

import android.content.Context

private var stateSeedA = 2
private var stateSeedB = 34
private var stateSeedC = 0
private var stateSeedD = 1

class ACHelper {
    companion object {
        private var stateSeedA = 1
        private var stateSeedB = 2
        private var stateSeedC = 0
        private var stateSeedD = 3

        /**
         * This is lateinit, so setContext must run before getContext. Otherwise reading it throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var sContext: Context
        private fun constantZero(): Int = 0
        private fun constantNinetyTwo(): Int = 92
        private fun constantOne(): Int = 1
        private fun constantTwo(): Int = 2
        private fun constantTwentyFour(): Int = 24

        @JvmStatic
        fun setContext(context: Context)  {
            // Each call replaces the stored context, and that object stays referenced by this
            // static field until it is replaced.
            sContext = context
        }

        @JvmStatic
        fun getContext() : Context {
            stateSeedD = constantNinetyTwo()
            return sContext
        }

    }
}
