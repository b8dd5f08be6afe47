package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvirex.showroom.widget.RangeBar;

/**
 * Views of fragment_range_filter: the min and max fields, the range bar and the submit button.
 * PriceFilterBindingImpl maps them.
 */
public abstract class RangeFilterBinding extends ViewDataBinding {
  @NonNull public final AppBarLayout appBar;
  @NonNull public final MaterialButton buttonSubmit;
  @NonNull public final AppCompatTextView currencyFrom;
  @NonNull public final AppCompatTextView currencyTo;
  @NonNull public final TextView filterTitle;
  @NonNull public final CircularProgressIndicator loading;
  @NonNull public final FrameLayout loadingLayout;
  @NonNull public final AppCompatEditText priceFrom;
  @NonNull public final RangeBar priceRangebar;
  @NonNull public final AppCompatEditText priceTo;
  @NonNull public final CoordinatorLayout rootLayout;
  @NonNull public final AppCompatTextView textFrom;
  @NonNull public final AppCompatTextView textTo;
  @NonNull public final Toolbar toolbar;

  protected RangeFilterBinding(Object bindingComponent, View root, int localFieldCount,
      AppBarLayout appBar, MaterialButton buttonSubmit, AppCompatTextView currencyFrom,
      AppCompatTextView currencyTo, TextView filterTitle, CircularProgressIndicator loading,
      FrameLayout loadingLayout, AppCompatEditText priceFrom, RangeBar priceRangebar,
      AppCompatEditText priceTo, CoordinatorLayout rootLayout, AppCompatTextView textFrom,
      AppCompatTextView textTo, Toolbar toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.appBar = appBar;
    this.buttonSubmit = buttonSubmit;
    this.currencyFrom = currencyFrom;
    this.currencyTo = currencyTo;
    this.filterTitle = filterTitle;
    this.loading = loading;
    this.loadingLayout = loadingLayout;
    this.priceFrom = priceFrom;
    this.priceRangebar = priceRangebar;
    this.priceTo = priceTo;
    this.rootLayout = rootLayout;
    this.textFrom = textFrom;
    this.textTo = textTo;
    this.toolbar = toolbar;
  }
}
