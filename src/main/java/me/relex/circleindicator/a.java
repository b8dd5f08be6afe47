package me.relex.circleindicator;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

/**
 * A row or column of plain Views, one per indicator. At most one uses the selected drawable and
 * "in" animation state.
 */
public class a extends LinearLayout {

    // indicator created listener
    @Nullable
    public a_2 a0;

    // indicator margin
    public int a = -1;
    // indicator width
    public int b = -1;
    // indicator height
    public int c = -1;
    // selected position
    public int y = -1;

    // animator in
    public Animator f;
    // immediate animator in
    public Animator h;
    // animator out
    public Animator g;
    // immediate animator out
    public Animator x;

    // selected drawable
    public int d;
    // unselected drawable
    public int e;

    public a(Context context, AttributeSet attrs) {
        super(context, attrs);
        int animatorId = R.animator.scale_with_alpha;
        int drawableId = R.drawable.white_radius;

        int animatorReverseId = 0;
        int indicatorBackgroundResId;
        int indicatorBackgroundResId2;
        int indicatorWidth = 0;
        int indicatorHeight = 0;
        int indicatorMargin = 0;
        int gravity = 17;
        int orientation;
        if (attrs == null) {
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
            indicatorBackgroundResId2 = typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_drawable_unselected, indicatorBackgroundResId);

            orientation = typedArray.getInt(R.styleable.BaseCircleIndicator_ci_orientation, -1);
            gravity = typedArray.getInt(R.styleable.BaseCircleIndicator_ci_gravity, -1);
            typedArray.recycle();
        }

        // The default size and margin is 5dp in pixels, rounded to the nearest pixel. At density
        // 1.5, 7.5 + 0.5 gives 8.
        int margin = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()) + 0.5f);
        // A negative value means the attribute was absent (or attrs was null), so the 5dp default
        // applies.
        b = indicatorWidth < 0 ? margin : indicatorWidth;
        c = indicatorHeight < 0 ? margin : indicatorHeight;
        a = indicatorMargin < 0 ? margin : indicatorMargin;
        f = AnimatorInflater.loadAnimator(getContext(), animatorId);
        // A zero duration lets start() followed by end() jump straight to the final values. b()
        // relies on this.
        h = AnimatorInflater.loadAnimator(getContext(), animatorId);
        h.setDuration(0);
        // Without a reverse animator, the "in" animator is played with a reversing interpolator
        if (animatorReverseId == 0) {
            g = AnimatorInflater.loadAnimator(getContext(), animatorId);
            // Replaying the "in" animator backwards makes the "out" state mirror it.
            g.setInterpolator(new b());
        } else {
            g = AnimatorInflater.loadAnimator(getContext(), animatorReverseId);
        }
        if (animatorReverseId == 0) {
            x = AnimatorInflater.loadAnimator(getContext(), animatorId);
            x.setInterpolator(new b());
        } else {
            x = AnimatorInflater.loadAnimator(getContext(), animatorReverseId);
        }
        x.setDuration(0);
        d = indicatorBackgroundResId != 0 ? indicatorBackgroundResId : drawableId;
        // Without a separate unselected drawable, unselected indicators reuse the selected one.
        e = indicatorBackgroundResId2 != 0 ? indicatorBackgroundResId2 : indicatorBackgroundResId;
        // Only VERTICAL gives a vertical layout. An absent attribute (-1) or any other value gives
        // horizontal.
        setOrientation(orientation == VERTICAL ? VERTICAL : HORIZONTAL);
        // A negative gravity means absent. It falls back to 17, which is Gravity.CENTER.
        setGravity(gravity >= 0 ? gravity : 17);
        if (isInEditMode()) {
            // The layout editor preview shows three indicators with the second selected.
            b(3, 1);
        }
    }

    /**
     * Set the indicator background.
     *
     * @param view  indicator view
     * @param resId drawable resource
     * @param tint  tint list, not applied
     */
    public final void a(View view, @DrawableRes int resId, @Nullable ColorStateList tint) {
        // The tint argument is ignored. Only the drawable is set.
        view.setBackgroundResource(resId);
    }

    /**
     * Update the indicators.
     *
     * @param count    the number of indicators
     * @param position the selected position
     */
    public void b(int count, int position) {
        if (h.isRunning()) {
            h.end();
            h.cancel();
        }

        if (x.isRunning()) {
            x.end();
            x.cancel();
        }

        int childCount = getChildCount();
        // Surplus views are removed from the end, so the first count indicators are kept and
        // reused.
        if (count < childCount) {
            removeViews(count, childCount - count);
        } else if (count > childCount) {
            int addCount = count - childCount;
            int orientation = getOrientation();
            for (int j = 0; j < addCount; j++) {
                View indicator = new View(getContext());
                LinearLayout.LayoutParams params = generateDefaultLayoutParams();
                params.width = b;
                params.height = c;
                // The margin is applied on both sides along the orientation, so adjacent
                // indicators are 2 * a apart.
                if (orientation == HORIZONTAL) {
                    params.leftMargin = a;
                    params.rightMargin = a;
                } else {
                    params.topMargin = a;
                    params.bottomMargin = a;
                }
                addView(indicator, params);
            }
        }

        for (int j = 0; j < count; j++) {
            View indicator = getChildAt(j);
            // A position outside 0..count-1 leaves every indicator unselected, yet y still stores
            // it.
            if (position == j) {
                a(indicator, d, null);
                h.setTarget(indicator);
                // Starting and ending at once applies the animator's end values without visible
                // animation.
                h.start();
                h.end();
            } else {
                a(indicator, e, null);
                x.setTarget(indicator);
                x.start();
                x.end();
            }
            // The listener runs for every indicator on each update, not only for newly added ones.
            a_2 indicatorCreatedListener = a0;
            if (indicatorCreatedListener != null) {
                indicatorCreatedListener.a(indicator, j);
            }
        }

        y = position;
    }

    /**
     * Set the indicator created listener.
     *
     * @param indicatorCreatedListener the indicator created listener
     */
    public void setIndicatorCreatedListener(@Nullable a_2 indicatorCreatedListener) {
        // A new listener is first called on the next b() call. Existing indicators are not
        // reported now.
        a0 = indicatorCreatedListener;
    }

    public interface a_2 {

        void a(View view, int position);
    }

    /**
     * Reverses the interpolation input, running an animation backwards.
     */
    public static class b implements Interpolator {

        @Override
        public float getInterpolation(float input) {
            // Maps 0 to 1, 0.25 to 0.75 and 1 to 0.
            return Math.abs(1.0f - input);
        }
    }
}
