package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of products_suggestions_sale: a suggested sale shown with the home sale card it includes.
 * ContainedHomeSaleBinding maps them.
 */
public abstract class ContainedBinding extends ViewDataBinding {
  @NonNull public final ProductCardBinding homeSale;

  protected ContainedBinding(Object bindingComponent, View root, int localFieldCount, ProductCardBinding homeSale) {
    super(bindingComponent, root, localFieldCount);
    this.homeSale = homeSale;
  }
}
