package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.cybevel.holo2.exposed.HoloView;

/**
 * Abstract base that holds a single HoloView, which subclasses pass in from their layout.
 */
public abstract class HoloViewBinding2 extends androidx.databinding.ViewDataBinding {

    public static final int NO_ID = 0;

    @NonNull
    public final HoloView holoView;

    public HoloViewBinding2(Object _bindingComponent, View _root, int _localFieldCount, HoloView holoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.holoView = holoView;
    }
}
