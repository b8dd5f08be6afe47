/*
 * Maps an animation name and an entry/exit action to an Android Animation for showing or hiding
 * campaign content. match first tries the four slide directions through getAnimation, which builds
 * parent-relative TranslateAnimations, then the two fade names, and otherwise falls back to a
 * zero-length animation, so match always returns a non-null Animation. Names and actions are
 * compared ignoring case, and only "entry" selects the entry variant.
 */
package com.dorbevex.android.internal.object.campaigns.option;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

class AnimationMatcher {

    /**
     * Divisor that turns percentages into the fractions of the parent's size that
     * RELATIVE_TO_PARENT expects.
     */
    private static final float ANIMATION_END_POINT_PERCENTAGE = 100.0F;
    private static final float ANIMATION_START_POINT_PERCENTAGE = 0.0F;
    private static final String ANIM_ENTRY = "entry";
    private static final String FADE_IN = "fadein";
    private static final String FADE_OUT = "fadeout";
    private static final String FROM_BOTTOM = "frombottom";
    private static final String FROM_LEFT = "fromleft";
    private static final String FROM_RIGHT = "fromright";
    private static final String FROM_TOP = "fromtop";

    private static Animation createAnimation(float xStart, float xEnd, float yStart, float yEnd) {
        // Each coordinate is divided by 100, so createXAnimation(100, 0) moves from 1.0 parent
        // width to the right back to the view's own position.
        return new TranslateAnimation(Animation.RELATIVE_TO_PARENT, xStart / ANIMATION_END_POINT_PERCENTAGE, Animation.RELATIVE_TO_PARENT, xEnd / ANIMATION_END_POINT_PERCENTAGE, Animation.RELATIVE_TO_PARENT, yStart / ANIMATION_END_POINT_PERCENTAGE, Animation.RELATIVE_TO_PARENT, yEnd / ANIMATION_END_POINT_PERCENTAGE);
    }

    /**
     * Create an empty Animation ( without animation effect/duration)
     *
     * @return an animation with zero duration.
     */
    private static Animation createEmptyAnimation(Context context) {
        // A fade-in resource with its duration set to 0 finishes at once, so it acts as a no-op
        // that callers can still start like any other animation.
        Animation gone = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        gone.setDuration(0L);
        return gone;
    }

    /**
     * Create a fadein animation
     *
     * @return the system fade in animation
     */
    private static Animation createFadeInAnimation(Context context) {
        return AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
    }

    /**
     * Create a fadeout animation
     *
     * @return the system fade out animation
     */
    private static Animation createFadeOutAnimation(Context context) {
        return AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
    }

    /**
     * see "createAnimation".
     */
    private static Animation createXAnimation(float percentFrom, float percentTo) {
        return createAnimation(percentFrom, percentTo, 0.0F, 0.0F);
    }

    /**
     * see "createAnimation"
     */
    private static Animation createYAnimation(float percentFrom, float percentTo) {
        return createAnimation(0.0F, 0.0F, percentFrom, percentTo);
    }

    /**
     * @return the good entry or exit animation, or null if the direction is unknown.
     */
    private static Animation getAnimation(String direction, String action) {

        // Entry slides in from the named side to offset 0, and exit slides from 0 back out toward
        // that same side for left and right.
        if (FROM_RIGHT.equalsIgnoreCase(direction)) {
            if (ANIM_ENTRY.equalsIgnoreCase(action)) {
                return createXAnimation(100.0F, 0.0F);
            }
            return createXAnimation(0.0F, 100.0F);
        }

        if (FROM_LEFT.equalsIgnoreCase(direction)) {
            if (ANIM_ENTRY.equalsIgnoreCase(action)) {
                return createXAnimation(-100.0F, 0.0F);
            }
            return createXAnimation(0.0F, -100.0F);
        }

        // The exits for both bottom and top end at -100, one parent height above the view.
        if (FROM_BOTTOM.equalsIgnoreCase(direction)) {
            if (ANIM_ENTRY.equalsIgnoreCase(action)) {
                return createYAnimation(100.0F, 0.0F);
            }
            return createYAnimation(0.0F, -100.0F);
        }

        if (FROM_TOP.equalsIgnoreCase(direction)) {
            if (ANIM_ENTRY.equalsIgnoreCase(action)) {
                return createYAnimation(-100.0F, 0.0F);
            }
            return createYAnimation(0.0F, -100.0F);
        }

        // Null tells match to try the fade names next; a null direction also ends here because
        // equalsIgnoreCase returns false for null.
        return null;
    }

    /**
     * @param anim - the name of the animation
     * @param action - "entry" for an entry animation, anything else for an exit animation
     * @return the good entry or exit animation
     */
    public static Animation match(String anim, Context context, String action) {

        Animation match = getAnimation(anim, action);
        if (match != null) {
            return match;
        }

        // Both fade names behave alike: entry gives the system fade-in, and any other action,
        // including null, gives the fade-out.
        if (FADE_IN.toLowerCase().equalsIgnoreCase(anim)) {
            if (ANIM_ENTRY.equalsIgnoreCase(action))
                return createFadeInAnimation(context);
            else
                return createFadeOutAnimation(context);
        }

        if (FADE_OUT.toLowerCase().equalsIgnoreCase(anim)) {
            if (ANIM_ENTRY.equalsIgnoreCase(action))
                return createFadeInAnimation(context);
            else
                return createFadeOutAnimation(context);
        }

        // Reached for unknown or null names.
        return createEmptyAnimation(context);
    }
}
