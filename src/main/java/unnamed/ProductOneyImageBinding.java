package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class ProductOneyImageBinding extends ViewDataBinding {
  @NonNull
  public final com.cybevel.holo2.exposed.HoloView imageView;

  protected ProductOneyImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.cybevel.holo2.exposed.HoloView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static ProductOneyImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductOneyImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductOneyImageBinding>inflateInternal(inflater, R.layout.product_oney_image, root, attachToRoot, component);
  }

  @NonNull
  public static ProductOneyImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductOneyImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ProductOneyImageBinding>inflateInternal(inflater, R.layout.product_oney_image, null, false, component);
  }

  public static ProductOneyImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductOneyImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProductOneyImageBinding)bind(component, view, R.layout.product_oney_image);
  }
}
