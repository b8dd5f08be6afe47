package com.zalvirex.showroom.extensions

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import unnamed.setActionBarOptions
import unnamed.setupToolbar

fun Toolbar.setupToolbar(activity: FragmentActivity) {
    // The call on activity resolves to the imported setupToolbar, so this is not recursion.
    activity.setupToolbar(this) {
        setActionBarOptions(true, false)
    }
}
