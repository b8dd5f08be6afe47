/*
 * Data-binding holder for the item_delivery_more_optionrelay layout, exposing its one
 * MaterialButton. The inflate and bind overloads without a component fetch DataBindingUtil's
 * default component. They then delegate to the deprecated overloads that take a component, and
 * those call ViewDataBinding's internal inflate or bind with this layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.zalvirex.showroom.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DeliveryMoreOptionRelayBinding extends ViewDataBinding {
   @NonNull
   public final MaterialButton button;
   public static final int layoutId;

   public DeliveryMoreOptionRelayBinding(Object component, View root, int localFieldCount, MaterialButton button) {
      super(component, root, localFieldCount);
      this.button = button;
   }

   static {
      layoutId = 0;
   }

  @NonNull
  public static DeliveryMoreOptionRelayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliveryMoreOptionRelayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeliveryMoreOptionRelayBinding>inflateInternal(inflater, R.layout.item_delivery_more_optionrelay, root, attachToRoot, component);
  }

  @NonNull
  public static DeliveryMoreOptionRelayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliveryMoreOptionRelayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent given, the view is inflated detached: the parent is null and attachToRoot is
    // false.
    return ViewDataBinding.<DeliveryMoreOptionRelayBinding>inflateInternal(inflater, R.layout.item_delivery_more_optionrelay, null, false, component);
  }

  public static DeliveryMoreOptionRelayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeliveryMoreOptionRelayBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast relies on the framework returning
    // this binding type for that layout id.
    return (DeliveryMoreOptionRelayBinding)bind(component, view, R.layout.item_delivery_more_optionrelay);
  }
}
