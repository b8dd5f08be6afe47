package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zalvirex.showroom.R;

/**
 * The price views of a product row: "from", the price, the struck original price and the
 * discount.
 */
public final class PriceBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final AppCompatTextView priceFrom;
  @NonNull public final AppCompatTextView price;
  @NonNull public final AppCompatTextView priceStroke;
  @NonNull public final AppCompatTextView discount;

  private PriceBinding(@NonNull View rootView) {
    this.rootView = rootView;
    priceFrom = rootView.findViewById(R.id.priceFrom);
    price = rootView.findViewById(R.id.price);
    priceStroke = rootView.findViewById(R.id.priceStroke);
    discount = rootView.findViewById(R.id.discount);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceBinding bind(@NonNull View rootView) {
    return new PriceBinding(rootView);
  }
}
