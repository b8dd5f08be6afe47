package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_oney: the cart's instalment payment row, sw600dp folder; the same views as the default, which has no abstract base: the variant extends it, so a caller can take either as ItemOneyBinding. */
public class ItemOneyTabletBinding extends ItemOneyBinding {

    public ItemOneyTabletBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
