package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class ItemMpCartBrandBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView brandAdvantages;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView brandName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView dateLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView infoText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView productList;

  protected ItemMpCartBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView brandAdvantages,
      androidx.appcompat.widget.AppCompatTextView brandName,
      androidx.appcompat.widget.AppCompatTextView dateLabel,
      androidx.appcompat.widget.AppCompatTextView infoText,
      androidx.recyclerview.widget.RecyclerView productList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandAdvantages = brandAdvantages;
    this.brandName = brandName;
    this.dateLabel = dateLabel;
    this.infoText = infoText;
    this.productList = productList;
  }

  @NonNull
  public static ItemMpCartBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMpCartBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMpCartBrandBinding>inflateInternal(inflater, R.layout.item_mp_cart_brand, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMpCartBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMpCartBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMpCartBrandBinding>inflateInternal(inflater, R.layout.item_mp_cart_brand, null, false, component);
  }

  public static ItemMpCartBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMpCartBrandBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMpCartBrandBinding)bind(component, view, R.layout.item_mp_cart_brand);
  }
}
