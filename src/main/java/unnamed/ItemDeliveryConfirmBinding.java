package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding base of item_delivery_confirm, the delivery screen's footer: total price and validate
 * button.
 */
public abstract class ItemDeliveryConfirmBinding extends ViewDataBinding {
    @NonNull public final TextView price;
    @NonNull public final MaterialButton validateButton;

    public ItemDeliveryConfirmBinding(Object bindingComponent, View root, int localFieldCount,
            TextView price, MaterialButton validateButton) {
        super(bindingComponent, root, localFieldCount);
        this.price = price;
        this.validateButton = validateButton;
    }
}
