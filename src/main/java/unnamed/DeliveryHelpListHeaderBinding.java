package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DeliveryHelpListHeaderBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    @NonNull
    public final AppCompatTextView textView;

    /**
     * Passes obj, view and i to ViewDataBinding and keeps the header's text view.
     */
    public DeliveryHelpListHeaderBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, View view2) {
        super(obj, view, i);
        this.textView = appCompatTextView;
    }
}
