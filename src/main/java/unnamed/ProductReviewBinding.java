/*
 * Data binding for a product review card. The static table maps three view ids to slots 1–3 of a
 * four-slot array filled by mapBindings, slot 0 being the root, and the constructor passes those
 * views to RatingCardBinding. pendingFlags, guarded by this object's monitor, records whether a
 * rebind is pending. invalidateAll and setReview set it and request a rebind, and executeBindings
 * clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public class ProductReviewBinding extends RatingCardBinding {
  @Nullable
  public static final SparseIntArray viewIndexById;

  /**
   * Starts nonzero, and the constructor's invalidateAll then sets it to 1.
   */
  public long pendingFlags = -1;

  static {
    viewIndexById = new SparseIntArray();
    viewIndexById.put(R.id.product_rating_bar, 1);
    viewIndexById.put(R.id.product_date, 2);
    viewIndexById.put(R.id.product_review, 3);
  }

  public ProductReviewBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View view) {
    // Four slots: the root plus the three ids in viewIndexById.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIndexById));
  }

  private ProductReviewBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The superclass takes the date view (slot 2) before the rating bar (slot 1).
    super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[2], (AppCompatRatingBar) bindings[1], (AppCompatTextView) bindings[3]);
    // The root tag is cleared first, then setRootTag links the view to this binding.
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        pendingFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value counts as pending.
        if (pendingFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setReview(@Nullable RatingItem review) {
    mReview = review;
    synchronized(this) {
        pendingFlags = 1;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        pendingFlags = 0;
    }
  }
}
