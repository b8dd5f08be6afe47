package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class MerchantProductItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView discountBubble;

  @NonNull
  public final com.cybevel.holo2.exposed.HoloView image;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView name;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView price;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView saleNameView;

  protected MerchantProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView discountBubble,
      com.cybevel.holo2.exposed.HoloView image,
      androidx.appcompat.widget.AppCompatTextView name,
      androidx.appcompat.widget.AppCompatTextView price,
      androidx.appcompat.widget.AppCompatTextView saleNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountBubble = discountBubble;
    this.image = image;
    this.name = name;
    this.price = price;
    this.saleNameView = saleNameView;
  }

  @NonNull
  public static MerchantProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MerchantProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MerchantProductItemBinding>inflateInternal(inflater, R.layout.item_product_recommendation, root, attachToRoot, component);
  }

  @NonNull
  public static MerchantProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MerchantProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MerchantProductItemBinding>inflateInternal(inflater, R.layout.item_product_recommendation, null, false, component);
  }

  public static MerchantProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MerchantProductItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MerchantProductItemBinding)bind(component, view, R.layout.item_product_recommendation);
  }
}
