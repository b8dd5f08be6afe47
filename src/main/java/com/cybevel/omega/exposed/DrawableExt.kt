/*
 * Tints a drawable in place through a color filter and returns that same drawable, so calls can
 * chain.
 */
package com.cybevel.omega.exposed

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

fun Drawable.tint(color: Int, mode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN): Drawable =
    apply {
        DrawableCompat.wrap(this).mutate().setColorFilter(color, mode)
    }
