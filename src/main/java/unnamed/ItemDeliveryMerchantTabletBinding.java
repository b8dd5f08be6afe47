package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_delivery_merchant: a merchant row of the delivery screen, sw600dp folder; the same views as the default, which has no abstract base: the variant extends it, so a caller can take either as ItemDeliveryMerchantBinding. */
public class ItemDeliveryMerchantTabletBinding extends ItemDeliveryMerchantBinding {

    public ItemDeliveryMerchantTabletBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
