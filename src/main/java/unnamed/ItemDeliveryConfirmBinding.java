package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of item_delivery_confirm, the confirm block included in the delivery screen. */
public abstract class ItemDeliveryConfirmBinding extends ViewDataBinding {

    public ItemDeliveryConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
