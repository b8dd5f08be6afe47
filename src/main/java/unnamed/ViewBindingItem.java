/*
 * Groupie item base that builds a BindingViewHolder around a ViewBinding made by the subclass and
 * routes bind calls to typed methods. The payload bind unwraps the holder's binding; by default it
 * ignores payloads and calls the two-argument bind that subclasses implement.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.Item;

import java.util.List;

public abstract class ViewBindingItem<T extends ViewBinding> extends Item<BindingViewHolder<T>> {
    public ViewBindingItem() {
        super();
    }

    public ViewBindingItem(long id) {
        super(id);
    }

    @NonNull
    public abstract T createBinding(@NonNull View v);

    @Override
    @NonNull
    public BindingViewHolder<T> createViewHolder(@NonNull View v) {
        T binding = createBinding(v);
        return new BindingViewHolder<T>(binding);
    }

    @Override
    public void bind(@NonNull BindingViewHolder<T> bindingViewHolder, int position) {
        // This holder form without payloads throws, so binding must go through the payload
        // overload below.
        throw new RuntimeException("Doesn't get called");
    }

    @Override
    public void bind(@NonNull BindingViewHolder<T> bindingViewHolder, int position, @NonNull List<Object> payloads) {
        bind(bindingViewHolder.binding, position, payloads);
    }

    /**
     * Override this to react to payloads; the default drops them and does a full bind.
     */
    public void bind(@NonNull T viewBinding, int position, @NonNull List<Object> payloads) {
        bind(viewBinding, position);
    }

    public abstract void bind(@NonNull T viewBinding, int position);
}
