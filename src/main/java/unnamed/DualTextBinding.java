/*
 * Base data-binding class that holds two text views. A subclass supplies them along with the root
 * view and local field count, and those two go straight to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DualTextBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final AppCompatTextView firstTextView;
    @NonNull
    public final AppCompatTextView secondTextView;

    public DualTextBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView firstTextView, AppCompatTextView secondTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }
}
