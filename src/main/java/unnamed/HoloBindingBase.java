package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cybevel.holo2.exposed.HoloView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class HoloBindingBase extends ViewDataBinding {
  @NonNull
  public final HoloView imageView;

  protected HoloBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      HoloView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static HoloBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HoloBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HoloBindingBase>inflateInternal(inflater, R.layout.item_product_image, root, attachToRoot, component);
  }

  @NonNull
  public static HoloBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HoloBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HoloBindingBase>inflateInternal(inflater, R.layout.item_product_image, null, false, component);
  }

  public static HoloBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HoloBindingBase bind(@NonNull View view, @Nullable Object component) {
    return (HoloBindingBase)bind(component, view, R.layout.item_product_image);
  }
}
