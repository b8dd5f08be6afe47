package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

/**
 * Abstract binding of item_mp_delivery_summary (impl: MpDeliverySummaryBinding): one seller's line
 * of the marketplace delivery summary.
 */
public abstract class DeliverySummaryBinding extends ViewDataBinding {
    @NonNull public final AppCompatTextView nameText;
    @NonNull public final AppCompatTextView brandText;
    @NonNull public final AppCompatTextView shippingDateText;
    @NonNull public final AppCompatTextView priceText;

    @Bindable protected DeliveryInfo mSummary;

    protected DeliverySummaryBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView nameText, AppCompatTextView brandText, AppCompatTextView shippingDateText,
            AppCompatTextView priceText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.brandText = brandText;
        this.shippingDateText = shippingDateText;
        this.priceText = priceText;
    }

    public abstract void setSummary(@Nullable DeliveryInfo summary);

    @NonNull
    public static DeliverySummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_mp_delivery_summary, root, attachToRoot);
    }
}
