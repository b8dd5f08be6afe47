/*
 * Animator listener that sets the view holder's suppress-animation flag to true when an animation
 * starts and back to false when it ends, so the holder can tell an animation is running.
 */
package com.zalvirex.showroom.adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationFlagListener extends AnimatorListenerAdapter {
    public final ProductsAdapter.ViewHolder state;

    public AnimationFlagListener(ProductsAdapter.ViewHolder viewHolder) {
        this.state = viewHolder;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.state.setSuppressAnimation(false);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.state.setSuppressAnimation(true);
    }
}
