/*
 * Applies one step of a transition between a view's starting layout values and its target values,
 * both held by a PodiumImageBehavior. It moves the view up by pivotY times the fraction. It then
 * sets padding, the four margins and the height part way from each start value toward its target.
 * The bottom padding is computed inline as round((target - start) * fraction + start), so a
 * fraction of 0 gives the start value and 1 gives the target.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zalvirex.showroom.widget.PodiumImageBehavior;

import java.util.Objects;

public final class PodiumImageAnimator implements Runnable {
    public final PodiumImageBehavior behavior;
    public final View view;
    public final float fraction;

    public PodiumImageAnimator(PodiumImageBehavior podiumImageBehavior, View view, float f) {
        this.behavior = podiumImageBehavior;
        this.view = view;
        this.fraction = f;
    }

    @Override
    public final void run() {
        PodiumImageBehavior behavior = this.behavior;
        View view = this.view;
        float fraction = this.fraction;
        Objects.requireNonNull(behavior);
        // Y is measured from getTop on each run, so repeated runs do not pile up. Example: top
        // 100, pivotY 40 and fraction 0.5 give y = 80.
        view.setY(view.getTop() - (behavior.pivotY * fraction));
        int i = behavior.viewPadding.left;
        int a = IntInterpolator.interpolate(behavior.targetPadding.left - i, fraction, i);
        int i2 = behavior.viewPadding.top;
        int a2 = IntInterpolator.interpolate(behavior.targetPadding.top - i2, fraction, i2);
        int i3 = behavior.viewPadding.right;
        int a3 = IntInterpolator.interpolate(behavior.targetPadding.right - i3, fraction, i3);
        int i4 = behavior.viewPadding.bottom;
        // Example for bottom padding: start 8, target 24, fraction 0.25 give round(16 * 0.25 + 8)
        // = 12.
        view.setPaddingRelative(a, a2, a3, Math.round(((behavior.targetPadding.bottom - i4) * fraction) + i4));
        // The cast needs the view's layout params to be CoordinatorLayout.LayoutParams; any other
        // type throws ClassCastException.
        ViewGroup.MarginLayoutParams marginLayoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        int i5 = behavior.viewMargin.left;
        marginLayoutParams.leftMargin = IntInterpolator.interpolate(behavior.targetMargin.left - i5, fraction, i5);
        int i6 = behavior.viewMargin.top;
        marginLayoutParams.topMargin = IntInterpolator.interpolate(behavior.targetMargin.top - i6, fraction, i6);
        int i7 = behavior.viewMargin.right;
        marginLayoutParams.rightMargin = IntInterpolator.interpolate(behavior.targetMargin.right - i7, fraction, i7);
        int i8 = behavior.viewMargin.bottom;
        marginLayoutParams.bottomMargin = IntInterpolator.interpolate(behavior.targetMargin.bottom - i8, fraction, i8);
        int i9 = behavior.viewHeight;
        // The stored heights include the vertical margins, so the new margins are taken away.
        // Example: an interpolated 200 with margins 10 and 20 gives a height of 170.
        marginLayoutParams.height = IntInterpolator.interpolate(behavior.targetHeight - i9, fraction, i9) - (marginLayoutParams.topMargin + marginLayoutParams.bottomMargin);
        // The params object was changed in place; setting it back applies the new margins and
        // height.
        view.setLayoutParams(marginLayoutParams);
    }
}
