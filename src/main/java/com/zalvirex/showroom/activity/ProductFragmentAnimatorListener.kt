/*
 * Removes itself from the content binding's animation view when an animation ends, so it fires
 * once; contentBinding must be non-null then.
 */
package com.zalvirex.showroom.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ProductFragmentAnimatorListener(private val fragment: ProductFragment): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.contentBinding!!.animationView
            .removeAnimatorListener(this@ProductFragmentAnimatorListener)
    }
}
