/*
 * Abstract data-binding base for a quantity row, holding title, subtitle, price and quantity text
 * views and an icon image. Concrete subclasses must implement setModel and setQuantityViewModel.
 * The class carries no binding logic of its own.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.zalvirex.showroom.viewmodels.QuantityViewModel;

public abstract class QuantityViewBinding extends ViewDataBinding {

  public static final int DEFAULT_ID = 0;

  @NonNull
  public final MaterialTextView titleText;
  @NonNull
  public final MaterialTextView subtitleText;
  @NonNull
  public final MaterialTextView priceText;
  @NonNull
  public final AppCompatImageView iconImage;
  @NonNull
  public final MaterialTextView quantityText;

  @Bindable
  public ProductSizeViewModel model;

  /**
   * quantityTopGuide is accepted as a constructor argument but is not stored in any field.
   */
  public QuantityViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView titleText, Guideline quantityTopGuide,
      MaterialTextView subtitleText, MaterialTextView priceText,
      AppCompatImageView iconImage, MaterialTextView quantityText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.iconImage = iconImage;
    this.quantityText = quantityText;
  }

  /**
   * Takes a QuantityViewModel, a separate type from the ProductSizeViewModel held in model.
   */
  public abstract void setQuantityViewModel(@Nullable QuantityViewModel quantityViewModel);

  public abstract void setModel(@Nullable ProductSizeViewModel model);
}
