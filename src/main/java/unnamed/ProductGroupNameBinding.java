package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class ProductGroupNameBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView discountBubble;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView ecopartText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView multipriceText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView priceDisclaimer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView priceStrokeText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView priceText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView productName;

  protected ProductGroupNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView discountBubble,
      androidx.appcompat.widget.AppCompatTextView ecopartText,
      androidx.appcompat.widget.AppCompatTextView multipriceText,
      androidx.appcompat.widget.AppCompatTextView priceDisclaimer,
      androidx.appcompat.widget.AppCompatTextView priceStrokeText,
      androidx.appcompat.widget.AppCompatTextView priceText,
      androidx.appcompat.widget.AppCompatTextView productName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountBubble = discountBubble;
    this.ecopartText = ecopartText;
    this.multipriceText = multipriceText;
    this.priceDisclaimer = priceDisclaimer;
    this.priceStrokeText = priceStrokeText;
    this.priceText = priceText;
    this.productName = productName;
  }

  @NonNull
  public static ProductGroupNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductGroupNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductGroupNameBinding>inflateInternal(inflater, R.layout.product_group_name, root, attachToRoot, component);
  }

  @NonNull
  public static ProductGroupNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductGroupNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ProductGroupNameBinding>inflateInternal(inflater, R.layout.product_group_name, null, false, component);
  }

  public static ProductGroupNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductGroupNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProductGroupNameBinding)bind(component, view, R.layout.product_group_name);
  }
}
