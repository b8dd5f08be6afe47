package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Abstract binding of dialog_mp_delivery_alert (impl: DialogMpDeliveryAlertBinding): the alert's
 * label, its product list, the button and its description.
 */
public abstract class MpDeliveryAlertBinding extends ViewDataBinding {
    @NonNull public final AppCompatTextView label;
    @NonNull public final RecyclerView recycler;
    @NonNull public final AppCompatTextView info;
    @NonNull public final MaterialButton actionButton;

    protected MpDeliveryAlertBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView label, RecyclerView recycler, AppCompatTextView info, MaterialButton actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.recycler = recycler;
        this.info = info;
        this.actionButton = actionButton;
    }
}
