package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cybevel.omega.exposed.Banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class MecaPromoBannerBindingBase extends ViewDataBinding {
  @NonNull
  public final Banner mecapromoBanner;

  protected MecaPromoBannerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Banner mecapromoBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mecapromoBanner = mecapromoBanner;
  }

  @NonNull
  public static MecaPromoBannerBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MecaPromoBannerBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MecaPromoBannerBindingBase>inflateInternal(inflater, R.layout.product_mecapromo, root, attachToRoot, component);
  }

  @NonNull
  public static MecaPromoBannerBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MecaPromoBannerBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MecaPromoBannerBindingBase>inflateInternal(inflater, R.layout.product_mecapromo, null, false, component);
  }

  public static MecaPromoBannerBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MecaPromoBannerBindingBase bind(@NonNull View view, @Nullable Object component) {
    return (MecaPromoBannerBindingBase)bind(component, view, R.layout.product_mecapromo);
  }
}
