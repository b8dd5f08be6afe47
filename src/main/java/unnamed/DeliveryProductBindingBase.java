package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.cybevel.holo2.exposed.HoloView;

/**
 * Abstract binding of item_delivery_product (impl: DeliveryProductBinding): one product of a
 * delivery, with its picture, prices, size and quantity.
 */
public abstract class DeliveryProductBindingBase extends ViewDataBinding {
    @NonNull public final Barrier priceBarrier;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final HoloView pictureView;
    @NonNull public final AppCompatTextView priceView;
    @NonNull public final AppCompatTextView quantityText;
    @NonNull public final AppCompatTextView oldPriceText;
    @NonNull public final AppCompatTextView sizeLabelView;
    @NonNull public final MaterialCardView productCard;
    @NonNull public final View overlayView;

    @Bindable protected Boolean mHighlighted;
    @Bindable protected AlertItem mProductInfo;

    protected DeliveryProductBindingBase(Object bindingComponent, View root, int localFieldCount,
            Barrier priceBarrier, AppCompatTextView titleText, HoloView pictureView, AppCompatTextView priceView,
            AppCompatTextView quantityText, AppCompatTextView oldPriceText, AppCompatTextView sizeLabelView,
            MaterialCardView productCard, View overlayView) {
        super(bindingComponent, root, localFieldCount);
        this.priceBarrier = priceBarrier;
        this.titleText = titleText;
        this.pictureView = pictureView;
        this.priceView = priceView;
        this.quantityText = quantityText;
        this.oldPriceText = oldPriceText;
        this.sizeLabelView = sizeLabelView;
        this.productCard = productCard;
        this.overlayView = overlayView;
    }

    public abstract void setHighlighted(@Nullable Boolean highlighted);

    public abstract void setProductInfo(@Nullable AlertItem productInfo);

    @NonNull
    public static DeliveryProductBindingBase bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
