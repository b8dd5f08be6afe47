/*
 * Abstract data-binding holder for a layout with a ConstraintLayout root and a HoloView; the
 * subclass supplies both views.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cybevel.holo2.exposed.HoloView;

public abstract class HoloLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final HoloView holoView;

    public HoloLayoutBinding(Object component, View root, int count,
                             ConstraintLayout rootLayout,
                             HoloView holoView) {
        // count is the number of observed fields forwarded to ViewDataBinding.
        super(component, root, count);
        this.rootLayout = rootLayout;
        this.holoView = holoView;
    }

    public static final int DEFAULT_FLAGS = 0;
}
