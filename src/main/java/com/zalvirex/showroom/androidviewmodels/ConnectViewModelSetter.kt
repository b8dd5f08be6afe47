/*
 * Stores whatever ConnectViewModel it receives, null included, on the given view model; runJob
 * hands one to autologin.
 */
package com.zalvirex.showroom.androidviewmodels

import com.zalvirex.showroom.viewmodels.ConnectViewModel
import unnamed.BaseViewModel

internal class ConnectViewModelSetter(private val jobViewModel: BaseViewModel) : (ConnectViewModel?) -> Unit {
	override fun invoke(p1: ConnectViewModel?) {
		jobViewModel.connectViewModel = p1
	}
}
