package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.cybevel.omega.exposed.TextInputEditText;

/**
 * Abstract binding of item_delivery_addresses_info, the footer of an address card: the address's
 * label and country, its phone field and the change and clear buttons.
 */
public abstract class DeliveryAddressInfoBinding extends ViewDataBinding {
    @NonNull public final AppCompatTextView labelView;
    @NonNull public final AppCompatTextView countryText;
    @NonNull public final TextInputEditText phoneInput;
    @NonNull public final AppCompatImageView clearIcon;
    @NonNull public final MaterialButton changeButton;

    @Bindable public DeliveryAddress2 item;

    protected DeliveryAddressInfoBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView labelView, AppCompatTextView countryText, TextInputEditText phoneInput,
            AppCompatImageView clearIcon, MaterialButton changeButton) {
        super(bindingComponent, root, localFieldCount);
        this.labelView = labelView;
        this.countryText = countryText;
        this.phoneInput = phoneInput;
        this.clearIcon = clearIcon;
        this.changeButton = changeButton;
    }

    public abstract void setItem(@Nullable DeliveryAddress2 item);
}
