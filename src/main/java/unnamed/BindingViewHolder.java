/*
 * List item holder that keeps a view binding and gives the binding's root view to the parent
 * holder.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public class BindingViewHolder<T extends ViewBinding> extends ListItemViewHolder {

    public final T binding;

    public BindingViewHolder(@NonNull T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
