package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;
import com.cybevel.omega.exposed.InfoBanner;

public abstract class DeliveryNotificationBinding extends ViewDataBinding {
  @NonNull
  public final InfoBanner banner;

  @NonNull
  public final ConstraintLayout container;

  public DeliveryNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InfoBanner banner, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.container = container;
  }

  public static DeliveryNotificationBinding bind(@NonNull View view) {
    return (DeliveryNotificationBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_delivery_notification_container);
  }
}
