package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Abstract binding of bottom_sheet_delivery_summary (impl: SummaryBinding): the selected option's
 * relay address and the cart's prices.
 */
public abstract class SummaryBindingBase extends ViewDataBinding {

    @NonNull public final AppCompatTextView deliveryPriceValue;
    @NonNull public final AppCompatTextView infoTextView;
    @NonNull public final RecyclerView deliveryRecycler;
    @NonNull public final AppCompatTextView relayAddressText;
    @NonNull public final AppCompatTextView totalPriceValue;
    @NonNull public final MaterialButton confirmButton;
    @NonNull public final CoordinatorLayout summaryLayout;

    @Bindable public DeliveryOptionViewModel viewModel;
    @Bindable public CartState cartState;

    protected SummaryBindingBase(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView deliveryPriceValue, AppCompatTextView deliveryPriceLabel,
            AppCompatTextView infoTextView, RecyclerView deliveryRecycler, AppCompatTextView relayAddressText,
            NestedScrollView scrollView, AppCompatTextView totalPriceValue, AppCompatTextView totalPriceLabel,
            MaterialButton confirmButton, CoordinatorLayout summaryLayout) {
        super(bindingComponent, root, localFieldCount);
        this.deliveryPriceValue = deliveryPriceValue;
        this.infoTextView = infoTextView;
        this.deliveryRecycler = deliveryRecycler;
        this.relayAddressText = relayAddressText;
        this.totalPriceValue = totalPriceValue;
        this.confirmButton = confirmButton;
        this.summaryLayout = summaryLayout;
    }

    public abstract void setViewModel(@Nullable DeliveryOptionViewModel viewModel);

    public abstract void setCartState(@Nullable CartState cartState);
}
