package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class DeliveryHelpListItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView info;

  @NonNull
  public final com.cybevel.holo2.exposed.HoloView logo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView name;

  protected DeliveryHelpListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView info,
      com.cybevel.holo2.exposed.HoloView logo,
      androidx.appcompat.widget.AppCompatTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.info = info;
    this.logo = logo;
    this.name = name;
  }

  @NonNull
  public static DeliveryHelpListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliveryHelpListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeliveryHelpListItemBinding>inflateInternal(inflater, R.layout.delivery_help_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static DeliveryHelpListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliveryHelpListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DeliveryHelpListItemBinding>inflateInternal(inflater, R.layout.delivery_help_list_item, null, false, component);
  }

  public static DeliveryHelpListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeliveryHelpListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeliveryHelpListItemBinding)bind(component, view, R.layout.delivery_help_list_item);
  }
}
