package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zalvirex.showroom.R;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;
import com.cybevel.omega.exposed.CheckableLottieAnimationView;

/**
 * Views of a product row of the products list (item_products_portrait and its line variant).
 * ProductDetailBinding maps them.
 */
public abstract class ProductDetailBindingBase extends ViewDataBinding {
  @NonNull public final AppCompatTextView availability;
  @NonNull public final Barrier barrierBelowName;
  @NonNull public final MaterialCardView card;
  @NonNull public final CheckableLottieAnimationView favorite;
  @NonNull public final Guideline guideline;
  @NonNull public final RecyclerView images;
  @NonNull public final IndefinitePagerIndicator indicator;
  @NonNull public final AppCompatTextView keyPoints;
  @NonNull public final AppCompatTextView name;
  @NonNull public final RecyclerView pictos;
  @NonNull public final ImageView pictureSearch;
  @NonNull public final MaterialButton purchase;
  @NonNull public final AppCompatTextView saleName;
  @NonNull public final AppCompatTextView sizes;

  protected ProductDetailBindingBase(Object bindingComponent, View root, int localFieldCount,
      AppCompatTextView availability, Barrier barrierBelowName, MaterialCardView card,
      CheckableLottieAnimationView favorite, Guideline guideline, RecyclerView images,
      IndefinitePagerIndicator indicator, AppCompatTextView keyPoints, AppCompatTextView name,
      RecyclerView pictos, ImageView pictureSearch, MaterialButton purchase,
      AppCompatTextView saleName, AppCompatTextView sizes) {
    super(bindingComponent, root, localFieldCount);
    this.availability = availability;
    this.barrierBelowName = barrierBelowName;
    this.card = card;
    this.favorite = favorite;
    this.guideline = guideline;
    this.images = images;
    this.indicator = indicator;
    this.keyPoints = keyPoints;
    this.name = name;
    this.pictos = pictos;
    this.pictureSearch = pictureSearch;
    this.purchase = purchase;
    this.saleName = saleName;
    this.sizes = sizes;
  }

  @NonNull
  public static ProductDetailBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    View view = inflater.inflate(R.layout.item_products_portrait, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ProductDetailBindingBase bind(@NonNull View view) {
    return new ProductDetailBinding(null, view);
  }
}
