package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cybevel.core.api.models.CartVP;
import com.cybevel.holo2.exposed.HoloView;

/**
 * Abstract binding of view_summary_item (impl: ViewSummaryItemBinding): one sale of the delivery
 * summary with its delivery option and cost.
 */
public abstract class ItemDeliverySummaryBinding extends ViewDataBinding {
    @NonNull public final AppCompatTextView brandText;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final AppCompatTextView contentText;
    @NonNull public final AppCompatTextView costText;
    @NonNull public final HoloView deliverySummaryInfinity;

    @Bindable protected CartVP mSale;
    @Bindable protected DeliveryOptionViewModel mItem;

    protected ItemDeliverySummaryBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView brandText, AppCompatTextView titleText, AppCompatTextView contentText,
            AppCompatTextView costText, HoloView deliverySummaryInfinity) {
        super(bindingComponent, root, localFieldCount);
        this.brandText = brandText;
        this.titleText = titleText;
        this.contentText = contentText;
        this.costText = costText;
        this.deliverySummaryInfinity = deliverySummaryInfinity;
    }

    public abstract void setSale(@Nullable CartVP sale);

    public abstract void setItem(@Nullable DeliveryOptionViewModel item);
}
