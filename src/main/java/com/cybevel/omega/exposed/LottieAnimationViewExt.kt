/*
 * Extensions for Lottie views: sign-checked playback in either direction, running an action once
 * an animation ends, and clearing a checkable view's callbacks and listeners.
 */
package com.cybevel.omega.exposed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.airbnb.lottie.LottieAnimationView

@JvmOverloads
fun LottieAnimationView.playForward(speed: Float = 1f) {
    // Rejects a speed of the wrong sign; a speed of zero passes both checks.
    if (speed < 0f) {
        throw RuntimeException("speed must be negative to play backward")
    }
    this.speed = speed
    playAnimation()
}

@JvmOverloads
fun LottieAnimationView.playBackward(speed: Float = -1f) {
    if (speed > 0f) {
        throw RuntimeException("speed must be negative to play backward")
    }
    this.speed = speed
    playAnimation()
}

fun LottieAnimationView.ifOrWhenAnimationEnds(action: () -> Unit) {
    if (isAnimating) {
        onAnimationEnd(action)
    } else {
        action()
    }
}

fun LottieAnimationView.onAnimationEnd(action: () -> Unit) {
    // The listener removes itself after its first end event, so the action runs once; clear() also
    // drops it if called before the end.
    addAnimatorListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            action()
            removeAnimatorListener(this)
        }
    })
}

fun CheckableLottieAnimationView.clear() {
    onCheckedChanged = null
    onCheckedChangedCompat = null
    cancelAnimation()
    removeAllAnimatorListeners()
}
