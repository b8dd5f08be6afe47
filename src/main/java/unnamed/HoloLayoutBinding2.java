package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cybevel.holo2.exposed.HoloView;

public abstract class HoloLayoutBinding2 extends ViewDataBinding {
    
    @NonNull
    public final HoloView holoView;
    
    @NonNull
    public final AppCompatTextView titleText;
    public static final int LAYOUT_ID;
    
    static {
        LAYOUT_ID = 0;
    }
    
    /**
     * Both views passed in are kept as non-null fields, in this argument order.
     */
    public HoloLayoutBinding2(final Object o, final View view, final int n, final HoloView holoView, final AppCompatTextView titleText) {
        super(o, view, n);
        this.holoView = holoView;
        this.titleText = titleText;
    }
}
