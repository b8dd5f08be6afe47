package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of item_mp_delivery_mode (impl: DeliveryOptionBinding2): a marketplace delivery
 * mode's label, minimum price and relay or home icon.
 */
public abstract class DeliveryModeBinding extends ViewDataBinding {
    @NonNull public final AppCompatImageView iconView;
    @NonNull public final AppCompatTextView titleView;
    @NonNull public final View separatorView;
    @NonNull public final AppCompatTextView subtitleView;
    @NonNull public final LinearLayout titleContainer;

    @Bindable protected DeliveryHelpMode deliveryInfo;
    @Bindable protected Boolean relayDelivery;

    protected DeliveryModeBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView iconView, AppCompatTextView titleView, View separatorView,
            AppCompatTextView subtitleView, LinearLayout titleContainer) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.separatorView = separatorView;
        this.subtitleView = subtitleView;
        this.titleContainer = titleContainer;
    }

    public abstract void setDeliveryInfo(@Nullable DeliveryHelpMode deliveryInfo);

    public abstract void setRelayDelivery(@Nullable Boolean relayDelivery);

    @NonNull
    public static DeliveryModeBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
