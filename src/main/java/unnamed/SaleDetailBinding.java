package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of fragment_sale_detail; the folder variants fill the views they hold and pass null
 * for the others.
 */
public abstract class SaleDetailBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  @Nullable
  public final android.view.View bottomSheet;

  @NonNull
  public final com.cybevel.holo2.exposed.HoloView brand;

  @Nullable
  public final android.view.View brandInfo;

  @Nullable
  public final android.view.View brandSeparator;

  @Nullable
  public final android.view.View brandTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cartButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView cartIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView cartBadge;

  @NonNull
  public final ProductRecommendationsBinding recommendations;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView categoriesRecycler;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout fragmentLayout;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final com.cybevel.holo2.exposed.HoloView toolbarImage;

  protected SaleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBar,
      android.view.View bottomSheet,
      com.cybevel.holo2.exposed.HoloView brand,
      android.view.View brandInfo,
      android.view.View brandSeparator,
      android.view.View brandTitle,
      androidx.constraintlayout.widget.ConstraintLayout cartButton,
      androidx.appcompat.widget.AppCompatImageView cartIcon,
      androidx.appcompat.widget.AppCompatTextView cartBadge,
      ProductRecommendationsBinding recommendations,
      androidx.recyclerview.widget.RecyclerView categoriesRecycler,
      androidx.coordinatorlayout.widget.CoordinatorLayout fragmentLayout,
      androidx.appcompat.widget.Toolbar toolbar,
      com.cybevel.holo2.exposed.HoloView toolbarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bottomSheet = bottomSheet;
    this.brand = brand;
    this.brandInfo = brandInfo;
    this.brandSeparator = brandSeparator;
    this.brandTitle = brandTitle;
    this.cartButton = cartButton;
    this.cartIcon = cartIcon;
    this.cartBadge = cartBadge;
    this.recommendations = recommendations;
    this.categoriesRecycler = categoriesRecycler;
    this.fragmentLayout = fragmentLayout;
    this.toolbar = toolbar;
    this.toolbarImage = toolbarImage;
  }
}
