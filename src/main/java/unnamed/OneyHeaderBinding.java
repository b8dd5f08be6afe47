/*
 * Abstract header binding that keeps the title, subtitle, action text and HoloView as non-null
 * fields.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cybevel.holo2.exposed.HoloView;
import com.cybevel.omega.exposed.UnderlinedTextView;

public abstract class OneyHeaderBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    @NonNull
    public final HoloView holoView;
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final UnderlinedTextView title;
    @NonNull
    public final AppCompatTextView subtitle;

    /**
     * The divider and layout arguments are accepted but not stored, so only four of the six views
     * passed can be reached through fields.
     */
    public OneyHeaderBinding(Object component, View root, int localFieldCount, UnderlinedTextView title, AppCompatTextView subtitle,
                             View divider, ConstraintLayout layout, HoloView holoView, AppCompatTextView actionText) {
        super(component, root, localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.holoView = holoView;
        this.actionText = actionText;
    }
}
