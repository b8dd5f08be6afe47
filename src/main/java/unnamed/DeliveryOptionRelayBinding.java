package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.cybevel.holo2.exposed.HoloView;
import com.cybevel.omega.exposed.UnderlinedTextView;

/**
 * Binding base of item_mp_delivery_relay_choice (impl: DeliverySelectBinding): a marketplace relay
 * option card. The model is the option, isSelected tells that a relay was chosen, isChecked that
 * the option is the selected one.
 */
public abstract class DeliveryOptionRelayBinding extends ViewDataBinding {
    @NonNull public final MaterialCardView cardView;
    @NonNull public final AppCompatTextView descriptionView;
    @NonNull public final UnderlinedTextView linkView;
    @NonNull public final AppCompatImageView arrowView;
    @NonNull public final HoloView logoView;
    @NonNull public final AppCompatTextView labelView;
    @NonNull public final AppCompatTextView priceView;
    @NonNull public final ConstraintLayout container;
    @NonNull public final AppCompatTextView shippingDateView;
    @NonNull public final MaterialRadioButton radioButton;

    @Nullable public DeliveryOptionViewModel model;
    @Nullable public Boolean isSelected;
    @Nullable public Boolean isChecked;

    public DeliveryOptionRelayBinding(Object bindingComponent, View root, int localFieldCount,
            MaterialCardView cardView, AppCompatTextView descriptionView, UnderlinedTextView linkView,
            AppCompatImageView arrowView, HoloView logoView, AppCompatTextView labelView,
            AppCompatTextView priceView, ConstraintLayout container, AppCompatTextView shippingDateView,
            MaterialRadioButton radioButton) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.descriptionView = descriptionView;
        this.linkView = linkView;
        this.arrowView = arrowView;
        this.logoView = logoView;
        this.labelView = labelView;
        this.priceView = priceView;
        this.container = container;
        this.shippingDateView = shippingDateView;
        this.radioButton = radioButton;
    }

    public abstract void setModel(@Nullable DeliveryOptionViewModel model);

    public abstract void setIsSelected(@Nullable Boolean isSelected);

    public abstract void setIsChecked(@Nullable Boolean isChecked);
}
