package com.cybevel.omega.exposed

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Safely execute a block with given non-null Context
 */
fun Fragment.ctx(block: Context.() -> Unit) = context?.run(block)
