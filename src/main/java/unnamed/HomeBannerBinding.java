package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cybevel.omega.exposed.Banner;
import com.zalvirex.showroom.R;

/** Binding of layout home_banner: one Banner view bound to a BannerModel. */
public abstract class HomeBannerBinding extends ViewDataBinding {

  @NonNull
  public final Banner bannerView;

  @Bindable
  protected BannerModel bannerModel;

  protected HomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
  }

  public abstract void setBanner(@Nullable BannerModel banner);

  @Nullable
  public BannerModel getBanner() {
    return bannerModel;
  }

  @NonNull
  public static HomeBannerBinding bind(@NonNull View view) {
    return (HomeBannerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_banner);
  }
}
