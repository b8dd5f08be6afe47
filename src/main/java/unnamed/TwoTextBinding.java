package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding holding a title view and a content view. Subclasses supply both through the
 * constructor, title first.
 */
public abstract class TwoTextBinding
        extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView contentView;
    /**
     * localFieldCount is passed on unchanged as the number of observable slots.
     */
    public TwoTextBinding(final Object localBinder, final View root,
                             final int localFieldCount, final AppCompatTextView txtTitle,
                             final AppCompatTextView txtContent) {
        super(localBinder, root, localFieldCount);
        titleView = txtTitle;
        contentView = txtContent;
    }

    public static final int NO_FLAGS = 0;
}
