/*
 * View binding around a single FrameLayout that is itself the root.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    public FrameLayoutBinding(@NonNull FrameLayout rootFrame) {
        this.rootFrame = rootFrame;
    }

    @NonNull
    public static FrameLayoutBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException unless rootView is a FrameLayout.
        return new FrameLayoutBinding((FrameLayout) rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootFrame;
    }
}
