package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Abstract binding of item_delivery_brand (impl: DeliveryBrandBinding): a brand's name in its card.
 */
public abstract class BindingBase extends ViewDataBinding {
    @NonNull public final AppCompatTextView textView;
    @NonNull public final MaterialCardView cardView;

    @Bindable protected DeliveryBrandViewData mItem;

    protected BindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatTextView textView,
            MaterialCardView cardView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
        this.cardView = cardView;
    }

    public abstract void setItem(@Nullable DeliveryBrandViewData item);

    @NonNull
    public static BindingBase bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
