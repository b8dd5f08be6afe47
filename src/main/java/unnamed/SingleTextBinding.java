package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView textView;
    public static final int LAYOUT_ID;
    
    /**
     * The second text view argument is accepted but not kept.
     */
    public SingleTextBinding(final Object o, final View view, final int n, final AppCompatTextView textView, final AppCompatTextView appCompatTextView3) {
        super(o, view, n);
        this.textView = textView;
    }
    
    static {
        LAYOUT_ID = 0;
    }
}
