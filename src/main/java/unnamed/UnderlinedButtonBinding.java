/*
 * Abstract data binding base for an underlined title with an action button, holding both views and
 * a bindable ConsentsUiState model. The constructor passes the component, root and local field
 * count on to ViewDataBinding. Subclasses provide setModel.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.cybevel.omega.exposed.UnderlinedTextView;

public abstract class UnderlinedButtonBinding extends ViewDataBinding {

    @NonNull
    public final UnderlinedTextView titleView;

    @NonNull
    public final MaterialButton actionButton;

    @Bindable
    public ConsentsUiState model;

    public UnderlinedButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            UnderlinedTextView titleView,
            MaterialButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.actionButton = actionButton;
    }

    public abstract void setModel(@Nullable ConsentsUiState viewModel);
    public static final int NONE = 0;
}
