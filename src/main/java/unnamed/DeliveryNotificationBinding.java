/*
 * Data-binding class for the item_delivery_notification_container layout that exposes its
 * InfoBanner and container views. The static bind and inflate methods all go through
 * ViewDataBinding for that layout. The overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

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

  /**
   * The subclass passes the resolved views here; _localFieldCount is the number of observed fields
   * handed to ViewDataBinding.
   */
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

  @NonNull
  public static DeliveryNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component so callers need not use the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliveryNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeliveryNotificationBinding>inflateInternal(inflater, R.layout.item_delivery_notification_container, root, attachToRoot, component);
  }

  @NonNull
  public static DeliveryNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliveryNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached and without layout
    // params from a parent.
    return ViewDataBinding.<DeliveryNotificationBinding>inflateInternal(inflater, R.layout.item_delivery_notification_container, null, false, component);
  }

}
