package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class DeliveryInfoBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btReturnFees;

  protected DeliveryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton btReturnFees) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btReturnFees = btReturnFees;
  }

  @NonNull
  public static DeliveryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliveryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeliveryInfoBinding>inflateInternal(inflater, R.layout.item_delivery_info, root, attachToRoot, component);
  }

  @NonNull
  public static DeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliveryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DeliveryInfoBinding>inflateInternal(inflater, R.layout.item_delivery_info, null, false, component);
  }

  public static DeliveryInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeliveryInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeliveryInfoBinding)bind(component, view, R.layout.item_delivery_info);
  }
}
