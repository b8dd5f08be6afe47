/*
 * Draws a row or column of small indicator views, one per item, with one of them shown as
 * selected. The constructor reads styled attributes for size, margin, drawables, animators,
 * orientation and gravity, falls back to 5dp and built-in resources, and inflates four animators.
 * createIndicators adds or removes children to match a count, restyles every child as selected or
 * unselected by setting its drawable and instantly finishing a zero-duration animator, and reports
 * each child to the optional listener. The immediate animators are shared across all children, so
 * each use must finish before the next retarget.
 */
package me.relex.circleindicator;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

public class BaseCircleIndicator extends LinearLayout {

    // indicator created listener
    @Nullable
    public IndicatorCreatedListener mIndicatorCreatedListener;

    // indicator margin
    public int mIndicatorMargin = -1;
    // indicator width
    public int mIndicatorWidth = -1;
    // indicator height
    public int mIndicatorHeight = -1;
    // selected position
    public int mLastPosition = -1;

    // animator in
    public Animator mAnimatorIn;
    // immediate animator in
    public Animator mImmediateAnimatorIn;
    // animator out
    public Animator mAnimatorOut;
    // immediate animator out
    public Animator mImmediateAnimatorOut;

    // selected drawable
    public int mIndicatorBackgroundResId;
    // unselected drawable
    public int mIndicatorUnselectedBackgroundResId;

    public BaseCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        int animatorId = R.animator.scale_with_alpha;
        int drawableId = R.drawable.white_radius;

        // Zero stands for "no reverse animator" and picks the reversing-interpolator path below.
        int animatorReverseId = 0;
        int indicatorBackgroundResId;
        int indicatorBackgroundResId2;
        int indicatorWidth = 0;
        int indicatorHeight = 0;
        int indicatorMargin = 0;
        int gravity = Gravity.CENTER;
        int orientation;
        if (attrs == null) {
            // A null attrs gets the same -1 sentinels as missing attributes, and these are
            // replaced by the 5dp default below.
            indicatorWidth = -1;
            indicatorHeight = -1;
            indicatorMargin = -1;
            indicatorBackgroundResId = drawableId;
            indicatorBackgroundResId2 = drawableId;
            orientation = HORIZONTAL;
        } else {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseCircleIndicator);
            indicatorWidth = typedArray.getDimensionPixelSize(R.styleable.BaseCircleIndicator_ci_width, -1);
            indicatorHeight = typedArray.getDimensionPixelSize(R.styleable.BaseCircleIndicator_ci_height, -1);
            indicatorMargin = typedArray.getDimensionPixelSize(R.styleable.BaseCircleIndicator_ci_margin, -1);

            animatorId = typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_animator, animatorId);
            animatorReverseId = typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_animator_reverse, 0);
            indicatorBackgroundResId = typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_drawable, drawableId);
            // The unselected drawable defaults to the selected one, so both look the same unless
            // ci_drawable_unselected is set.
            indicatorBackgroundResId2 = typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_drawable_unselected, indicatorBackgroundResId);

            // The -1 default for a missing attribute is mapped to HORIZONTAL later, since only
            // VERTICAL is kept as is.
            orientation = typedArray.getInt(R.styleable.BaseCircleIndicator_ci_orientation, -1);
            gravity = typedArray.getInt(R.styleable.BaseCircleIndicator_ci_gravity, -1);
            // The TypedArray is released after all values are read. It must not be accessed after
            // this call.
            typedArray.recycle();
        }

        // Converts 5dp to pixels, and the +0.5f rounds before the int cast truncates. For example,
        // density 1.5 gives 7.5 + 0.5 = 8 px.
        int margin = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()) + 0.5f);
        // Only negative values, meaning unset, take the default, so an explicit 0 size or margin
        // is kept.
        mIndicatorWidth = indicatorWidth < 0 ? margin : indicatorWidth;
        mIndicatorHeight = indicatorHeight < 0 ? margin : indicatorHeight;
        mIndicatorMargin = indicatorMargin < 0 ? margin : indicatorMargin;
        // Each animator is inflated separately because each instance holds its own target,
        // duration and interpolator.
        mAnimatorIn = AnimatorInflater.loadAnimator(getContext(), animatorId);
        // A zero duration lets start() followed by end() jump straight to the final values.
        // createIndicators() relies on this.
        mImmediateAnimatorIn = AnimatorInflater.loadAnimator(getContext(), animatorId);
        mImmediateAnimatorIn.setDuration(0);
        // Without a reverse animator, the "in" animator is played with a reversing interpolator
        if (animatorReverseId == 0) {
            mAnimatorOut = AnimatorInflater.loadAnimator(getContext(), animatorId);
            mAnimatorOut.setInterpolator(new ReverseInterpolator());
        } else {
            mAnimatorOut = AnimatorInflater.loadAnimator(getContext(), animatorReverseId);
        }
        if (animatorReverseId == 0) {
            mImmediateAnimatorOut = AnimatorInflater.loadAnimator(getContext(), animatorId);
            mImmediateAnimatorOut.setInterpolator(new ReverseInterpolator());
        } else {
            mImmediateAnimatorOut = AnimatorInflater.loadAnimator(getContext(), animatorReverseId);
        }
        mImmediateAnimatorOut.setDuration(0);
        // A resource id of 0 falls back to the built-in white_radius drawable.
        mIndicatorBackgroundResId = indicatorBackgroundResId != 0 ? indicatorBackgroundResId : drawableId;
        // A zero unselected id falls back to indicatorBackgroundResId as read from attributes, not
        // to the resolved field above.
        mIndicatorUnselectedBackgroundResId = indicatorBackgroundResId2 != 0 ? indicatorBackgroundResId2 : indicatorBackgroundResId;
        setOrientation(orientation == VERTICAL ? VERTICAL : HORIZONTAL);
        // A negative gravity means absent. It falls back to Gravity.CENTER.
        setGravity(gravity >= 0 ? gravity : Gravity.CENTER);
        // In the layout editor preview, this shows three indicators with the second one selected.
        if (isInEditMode()) {
            createIndicators(3, 1);
        }
    }

    /**
     * Set the indicator background.
     *
     * @param view  indicator view
     * @param resId drawable resource
     * @param tint  tint list, not applied
     */
    public final void changeIndicatorBackground(View view, @DrawableRes int resId, @Nullable ColorStateList tint) {
        view.setBackgroundResource(resId);
    }

    /**
     * Update the indicators.
     *
     * @param count    the number of indicators
     * @param position the selected position
     */
    public void createIndicators(int count, int position) {
        // A running immediate animator is finished before being retargeted below, so its current
        // target ends in its final state.
        if (mImmediateAnimatorIn.isRunning()) {
            mImmediateAnimatorIn.end();
            mImmediateAnimatorIn.cancel();
        }

        if (mImmediateAnimatorOut.isRunning()) {
            mImmediateAnimatorOut.end();
            mImmediateAnimatorOut.cancel();
        }

        int childCount = getChildCount();
        // Trailing children are dropped. For example, with 5 children and count 3, the views at
        // indices 3 and 4 are removed, and a count of 0 removes all of them.
        if (count < childCount) {
            removeViews(count, childCount - count);
        } else if (count > childCount) {
            // Existing children are kept as they are. Only the appended views take the current
            // mIndicatorWidth, mIndicatorHeight and mIndicatorMargin.
            int addCount = count - childCount;
            int orientation = getOrientation();
            for (int j = 0; j < addCount; j++) {
                View indicator = new View(getContext());
                LinearLayout.LayoutParams params = generateDefaultLayoutParams();
                params.width = mIndicatorWidth;
                params.height = mIndicatorHeight;
                // The margin is applied on both sides along the orientation, so adjacent
                // indicators are 2 * mIndicatorMargin apart.
                if (orientation == HORIZONTAL) {
                    params.leftMargin = mIndicatorMargin;
                    params.rightMargin = mIndicatorMargin;
                } else {
                    params.topMargin = mIndicatorMargin;
                    params.bottomMargin = mIndicatorMargin;
                }
                addView(indicator, params);
            }
        }

        // Every child up to count is restyled on each call, not only the new ones, so a changed
        // position or drawable reaches existing indicators.
        for (int j = 0; j < count; j++) {
            View indicator = getChildAt(j);
            // A position outside 0..count-1 leaves every indicator unselected, yet mLastPosition still
            // stores it.
            if (position == j) {
                changeIndicatorBackground(indicator, mIndicatorBackgroundResId, null);
                // One animator instance serves all children, and calling end() right after start()
                // completes it before the next iteration sets a new target.
                mImmediateAnimatorIn.setTarget(indicator);
                mImmediateAnimatorIn.start();
                mImmediateAnimatorIn.end();
            } else {
                changeIndicatorBackground(indicator, mIndicatorUnselectedBackgroundResId, null);
                mImmediateAnimatorOut.setTarget(indicator);
                mImmediateAnimatorOut.start();
                mImmediateAnimatorOut.end();
            }
            // The listener runs after the view's background and animated state are set, so it sees
            // the final look and can adjust it.
            IndicatorCreatedListener indicatorCreatedListener = mIndicatorCreatedListener;
            if (indicatorCreatedListener != null) {
                indicatorCreatedListener.onIndicatorCreated(indicator, j);
            }
        }

        mLastPosition = position;
    }

    /**
     * Set the indicator created listener.
     *
     * @param indicatorCreatedListener the indicator created listener
     */
    public void setIndicatorCreatedListener(@Nullable IndicatorCreatedListener indicatorCreatedListener) {
        // A new listener is first called on the next createIndicators() call. Existing indicators
        // are not reported now.
        mIndicatorCreatedListener = indicatorCreatedListener;
    }

    /**
     * Called from createIndicators for every indicator on every call, with the child view and its
     * index.
     */
    public interface IndicatorCreatedListener {

        void onIndicatorCreated(View view, int position);
    }

    /**
     * Reverses the interpolation input, running an animation backwards.
     */
    public static class ReverseInterpolator implements Interpolator {

        @Override
        public float getInterpolation(float input) {
            // Maps t to |1 - t|, so 0.25 becomes 0.75. The abs keeps the output non-negative for
            // overshooting inputs, such as 1.2 becoming 0.2.
            return Math.abs(1.0f - input);
        }
    }
}
