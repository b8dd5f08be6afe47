package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zalvirex.showroom.R;

/**
 * Abstract binding of row_address_list (impl: RowAddressBinding2): one address card with its
 * edit, delete and choose buttons.
 */
public abstract class RowAddressListBinding extends ViewDataBinding {
    @NonNull public final MaterialCardView addressCard;
    @NonNull public final MaterialButton rowAddressChoose;
    @NonNull public final AppCompatTextView zipCityText;
    @NonNull public final AppCompatTextView fullNameText;
    @NonNull public final AppCompatTextView countryText;
    @NonNull public final AppCompatImageView rowAddressDelete;
    @NonNull public final AppCompatImageView rowAddressEdit;
    @NonNull public final AppCompatTextView adrNameText;
    @NonNull public final AppCompatTextView adrPhoneText;
    @NonNull public final AppCompatTextView shippingLineText;

    @Bindable protected AddressSummary mAddress;

    protected RowAddressListBinding(Object bindingComponent, View root, int localFieldCount,
            MaterialCardView addressCard, MaterialButton rowAddressChoose, AppCompatTextView zipCityText,
            AppCompatTextView fullNameText, AppCompatTextView countryText, AppCompatImageView rowAddressDelete,
            AppCompatImageView rowAddressEdit, AppCompatTextView adrNameText, AppCompatTextView adrPhoneText,
            AppCompatTextView shippingLineText) {
        super(bindingComponent, root, localFieldCount);
        this.addressCard = addressCard;
        this.rowAddressChoose = rowAddressChoose;
        this.zipCityText = zipCityText;
        this.fullNameText = fullNameText;
        this.countryText = countryText;
        this.rowAddressDelete = rowAddressDelete;
        this.rowAddressEdit = rowAddressEdit;
        this.adrNameText = adrNameText;
        this.adrPhoneText = adrPhoneText;
        this.shippingLineText = shippingLineText;
    }

    public abstract void setAddress(@Nullable AddressSummary address);

    @Nullable
    public AddressSummary getAddress() {
        return mAddress;
    }

    @NonNull
    public static RowAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.row_address_list, root, attachToRoot);
    }
}
