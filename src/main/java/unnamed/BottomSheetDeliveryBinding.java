package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class BottomSheetDeliveryBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton actionButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView addressesList;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView closeIcon;

  protected BottomSheetDeliveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton actionButton,
      androidx.recyclerview.widget.RecyclerView addressesList,
      androidx.appcompat.widget.AppCompatImageView closeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.addressesList = addressesList;
    this.closeIcon = closeIcon;
  }

  @NonNull
  public static BottomSheetDeliveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDeliveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDeliveryBinding>inflateInternal(inflater, R.layout.bottom_sheet_delivery_address, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDeliveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDeliveryBinding>inflateInternal(inflater, R.layout.bottom_sheet_delivery_address, null, false, component);
  }

  public static BottomSheetDeliveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetDeliveryBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetDeliveryBinding)bind(component, view, R.layout.bottom_sheet_delivery_address);
  }
}
