package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class ItemDeliveryVerifNumBannerBinding extends ViewDataBinding {
  @NonNull
  public final com.cybevel.omega.exposed.InfoBanner infoBanner;

  protected ItemDeliveryVerifNumBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.cybevel.omega.exposed.InfoBanner infoBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoBanner = infoBanner;
  }

  @NonNull
  public static ItemDeliveryVerifNumBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeliveryVerifNumBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeliveryVerifNumBannerBinding>inflateInternal(inflater, R.layout.item_delivery_verif_num_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeliveryVerifNumBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeliveryVerifNumBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDeliveryVerifNumBannerBinding>inflateInternal(inflater, R.layout.item_delivery_verif_num_banner, null, false, component);
  }

  public static ItemDeliveryVerifNumBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeliveryVerifNumBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDeliveryVerifNumBannerBinding)bind(component, view, R.layout.item_delivery_verif_num_banner);
  }
}
