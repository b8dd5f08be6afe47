package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.zalvirex.showroom.R;
import com.zalvirex.showroom.widget.CustomRecyclerView;
import com.cybevel.omega.exposed.UnderlinedTextView;

/**
 * Views of bottom_sheet_purchase: the price change notice, the quantity stepper, the sizes list
 * and the submit button. ProductQuantityBinding maps them.
 */
public abstract class BottomSheetPurchaseBinding extends ViewDataBinding {
  @NonNull public final CoordinatorLayout coordinator;
  @NonNull public final UnderlinedTextView guideLinkView;
  @NonNull public final Guideline guideline27;
  @NonNull public final CustomRecyclerView list;
  @NonNull public final MaterialTextView quantityLabel;
  @NonNull public final AppCompatImageView quantityMinus;
  @NonNull public final AppCompatImageView quantityPlus;
  @NonNull public final ConstraintLayout priceChangedContainer;
  @NonNull public final MaterialTextView priceChangedName;
  @NonNull public final MaterialTextView priceChangedPrice;
  @NonNull public final MaterialTextView priceChangedTitle;
  @NonNull public final CircularProgressIndicator progressBar;
  @NonNull public final MaterialTextView quantityValue;
  @NonNull public final ConstraintLayout quantityContainer;
  @NonNull public final View separator;
  @NonNull public final View strip;
  @NonNull public final MaterialTextView title;
  @NonNull public final MaterialButton submitButton;

  protected BottomSheetPurchaseBinding(Object bindingComponent, View root, int localFieldCount,
      CoordinatorLayout coordinator, UnderlinedTextView guideLinkView, Guideline guideline27,
      CustomRecyclerView list, MaterialTextView quantityLabel, AppCompatImageView quantityMinus,
      AppCompatImageView quantityPlus, ConstraintLayout priceChangedContainer,
      MaterialTextView priceChangedName, MaterialTextView priceChangedPrice,
      MaterialTextView priceChangedTitle, CircularProgressIndicator progressBar,
      MaterialTextView quantityValue, ConstraintLayout quantityContainer, View separator, View strip,
      MaterialTextView title, MaterialButton submitButton) {
    super(bindingComponent, root, localFieldCount);
    this.coordinator = coordinator;
    this.guideLinkView = guideLinkView;
    this.guideline27 = guideline27;
    this.list = list;
    this.quantityLabel = quantityLabel;
    this.quantityMinus = quantityMinus;
    this.quantityPlus = quantityPlus;
    this.priceChangedContainer = priceChangedContainer;
    this.priceChangedName = priceChangedName;
    this.priceChangedPrice = priceChangedPrice;
    this.priceChangedTitle = priceChangedTitle;
    this.progressBar = progressBar;
    this.quantityValue = quantityValue;
    this.quantityContainer = quantityContainer;
    this.separator = separator;
    this.strip = strip;
    this.title = title;
    this.submitButton = submitButton;
  }

  @NonNull
  public static BottomSheetPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return new ProductQuantityBinding(null, inflater.inflate(R.layout.bottom_sheet_purchase, root, attachToRoot));
  }
}
