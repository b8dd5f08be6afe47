package com.zalvirex.showroom.extensions

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import unnamed.setActionBarOptions
import unnamed.setupToolbar

fun Toolbar.setupToolbar(activity: FragmentActivity) {
    // The three-argument call resolves to the imported setupToolbar, so this is not recursion.
    setupToolbar(activity, this) {
        setActionBarOptions(it, "\$this\$supportActionBar", true, false)
    }
}
