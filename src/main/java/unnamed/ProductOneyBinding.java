package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class ProductOneyBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View divider;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final ProductOneyImageBinding oneyImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView oneyTitle;

  protected ProductOneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View divider,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      ProductOneyImageBinding oneyImage,
      androidx.appcompat.widget.AppCompatTextView oneyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.rootLayout = rootLayout;
    this.oneyImage = oneyImage;
    this.oneyTitle = oneyTitle;
  }

  @NonNull
  public static ProductOneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductOneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductOneyBinding>inflateInternal(inflater, R.layout.product_oney, root, attachToRoot, component);
  }

  @NonNull
  public static ProductOneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductOneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ProductOneyBinding>inflateInternal(inflater, R.layout.product_oney, null, false, component);
  }

  public static ProductOneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductOneyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProductOneyBinding)bind(component, view, R.layout.product_oney);
  }
}
