package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class ShippingLabelBinding extends ViewDataBinding {
  @NonNull
  public final com.cybevel.holo2.exposed.HoloView shippingLabelIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView shippingLabelText;

  protected ShippingLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.cybevel.holo2.exposed.HoloView shippingLabelIcon,
      androidx.appcompat.widget.AppCompatTextView shippingLabelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shippingLabelIcon = shippingLabelIcon;
    this.shippingLabelText = shippingLabelText;
  }

  @NonNull
  public static ShippingLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShippingLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShippingLabelBinding>inflateInternal(inflater, R.layout.product_shipping_label, root, attachToRoot, component);
  }

  @NonNull
  public static ShippingLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShippingLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ShippingLabelBinding>inflateInternal(inflater, R.layout.product_shipping_label, null, false, component);
  }

  public static ShippingLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShippingLabelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShippingLabelBinding)bind(component, view, R.layout.product_shipping_label);
  }
}
