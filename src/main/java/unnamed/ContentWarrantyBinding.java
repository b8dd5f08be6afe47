package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class ContentWarrantyBinding extends ViewDataBinding {
  @NonNull
  public final com.cybevel.holo2.exposed.HoloView warrantyImage;

  protected ContentWarrantyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.cybevel.holo2.exposed.HoloView warrantyImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.warrantyImage = warrantyImage;
  }

  @NonNull
  public static ContentWarrantyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentWarrantyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentWarrantyBinding>inflateInternal(inflater, R.layout.content_warranty, root, attachToRoot, component);
  }

  @NonNull
  public static ContentWarrantyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentWarrantyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ContentWarrantyBinding>inflateInternal(inflater, R.layout.content_warranty, null, false, component);
  }

  public static ContentWarrantyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentWarrantyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentWarrantyBinding)bind(component, view, R.layout.content_warranty);
  }
}
