package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding holder for a layout with one text view; the view reference is fixed at
 * construction.
 */
public abstract class ProductTitleBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * Only textView is kept from the views passed in; the binding component and field count go to
     * the superclass.
     */
    public ProductTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, View placeholder0, AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
