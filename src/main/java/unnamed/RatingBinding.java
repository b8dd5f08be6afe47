package unnamed;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalvirex.showroom.R;

/**
 * Binding of marketplace_product_rating: the seller's stars, average and reviews link.
 */
public final class RatingBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final RatingBar ratingBar;
  @NonNull public final TextView ratingAverage;
  @NonNull public final TextView reviewsText;

  private RatingBinding(@NonNull View rootView) {
    this.rootView = rootView;
    ratingBar = rootView.findViewById(R.id.ratingBar);
    ratingAverage = rootView.findViewById(R.id.ratingAverage);
    reviewsText = rootView.findViewById(R.id.reviewsText);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingBinding bind(@NonNull View rootView) {
    return new RatingBinding(rootView);
  }
}
