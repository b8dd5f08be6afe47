package com.zalvirex.showroom.androidviewmodels

import kotlinx.coroutines.CoroutineScope
import unnamed.BaseViewModel

// Runs the autologin first, then the job's own block.
internal suspend fun BaseViewModel.runJob(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) {
	// The setter lets autologin put its ConnectViewModel on this view model.
	autologinComponent.autologin(ConnectViewModelSetter(this))
	block(scope)
}
