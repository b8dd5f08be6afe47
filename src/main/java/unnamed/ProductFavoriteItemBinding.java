package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class ProductFavoriteItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView brandText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView discountText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView favoriteButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelPriceText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView nameText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView priceText;

  @NonNull
  public final com.cybevel.holo2.exposed.HoloView productImage;

  @NonNull
  public final com.google.android.material.button.MaterialButton addToCartButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView endedText;

  protected ProductFavoriteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView brandText,
      androidx.appcompat.widget.AppCompatTextView discountText,
      androidx.appcompat.widget.AppCompatImageView favoriteButton,
      androidx.appcompat.widget.AppCompatTextView labelPriceText,
      androidx.appcompat.widget.AppCompatTextView nameText,
      androidx.appcompat.widget.AppCompatTextView priceText,
      com.cybevel.holo2.exposed.HoloView productImage,
      com.google.android.material.button.MaterialButton addToCartButton,
      androidx.appcompat.widget.AppCompatTextView endedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandText = brandText;
    this.discountText = discountText;
    this.favoriteButton = favoriteButton;
    this.labelPriceText = labelPriceText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.productImage = productImage;
    this.addToCartButton = addToCartButton;
    this.endedText = endedText;
  }

  @NonNull
  public static ProductFavoriteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductFavoriteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductFavoriteItemBinding>inflateInternal(inflater, R.layout.item_product_favorite, root, attachToRoot, component);
  }

  @NonNull
  public static ProductFavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductFavoriteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ProductFavoriteItemBinding>inflateInternal(inflater, R.layout.item_product_favorite, null, false, component);
  }

  public static ProductFavoriteItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductFavoriteItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProductFavoriteItemBinding)bind(component, view, R.layout.item_product_favorite);
  }
}
