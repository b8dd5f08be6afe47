/*
 * Declares the data-binding holder for a cart delivery screen. It keeps references to the title,
 * subtitle, option list, price, info text, confirm button and root layout. It exposes two bindable
 * view models, a delivery option and the cart state, whose setters are left abstract for
 * subclasses to implement.
 */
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

public abstract class CartDeliveryBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final RecyclerView optionsList;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView infoText;

    @NonNull
    public final MaterialButton confirmButton;
    /**
     * Marked bindable so binding expressions can read it; it is assigned through the abstract
     * setDeliveryOptionViewModel below.
     */
    @Bindable public DeliveryOptionViewModel deliveryOptionViewModel;
    @NonNull
    public final CoordinatorLayout rootLayout;

    /**
     * labelText, infoLayout and confirmLabel are accepted but not stored, so this class cannot
     * reach them. Only the binding component, root and count of observed local fields go to
     * ViewDataBinding.
     */
    public CartDeliveryBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleText, AppCompatTextView labelText,
                               AppCompatTextView subtitleText, RecyclerView optionsList, AppCompatTextView priceText, NestedScrollView infoLayout,
                               AppCompatTextView infoText, AppCompatTextView confirmLabel, MaterialButton confirmButton, CoordinatorLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.optionsList = optionsList;
        this.priceText = priceText;
        this.infoText = infoText;
        this.confirmButton = confirmButton;
        this.rootLayout = rootLayout;
    }

    /**
     * Cart state read by binding expressions; its setter is declared abstract below.
     */
    @Bindable public CartState cartViewModel;

    public abstract void setDeliveryOptionViewModel(@Nullable DeliveryOptionViewModel mDeliveryOptionViewModel);
    public abstract void setCartViewModel(@Nullable CartState mCartViewModel);
}
