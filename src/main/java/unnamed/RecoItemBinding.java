package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class RecoItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView brand;

  @NonNull
  public final com.cybevel.holo2.exposed.HoloView picture;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView price;

  protected RecoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView brand,
      com.cybevel.holo2.exposed.HoloView picture,
      androidx.appcompat.widget.AppCompatTextView price) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brand = brand;
    this.picture = picture;
    this.price = price;
  }

  @NonNull
  public static RecoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecoItemBinding>inflateInternal(inflater, R.layout.item_product_recommendation_list, root, attachToRoot, component);
  }

  @NonNull
  public static RecoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RecoItemBinding>inflateInternal(inflater, R.layout.item_product_recommendation_list, null, false, component);
  }

  public static RecoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecoItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecoItemBinding)bind(component, view, R.layout.item_product_recommendation_list);
  }
}
