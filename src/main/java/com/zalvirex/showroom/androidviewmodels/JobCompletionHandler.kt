/*
 * Runs when a named job ends, whether or not it failed: posts a CounterRunnable for progress on
 * the main looper, then removes the name from jobs.
 */
package com.zalvirex.showroom.androidviewmodels

import android.os.Handler
import android.os.Looper
import unnamed.BaseViewModel
import unnamed.CounterRunnable

internal class JobCompletionHandler(private val jobViewModel: BaseViewModel, private val jobName: String) : (Throwable?) -> Unit {
	override fun invoke(exception: Throwable?) {
		Handler(Looper.getMainLooper()).post(CounterRunnable(jobViewModel.progress, 2))
		jobViewModel.jobs.remove(jobName)
	}
}
