/*
 * Data-binding class for a layout with no bound variables. The public constructor maps the view
 * tree into a three-slot array, and the private one hands the recycler and button slots to
 * BaseBinding2. A dirty flag is set by invalidateAll and cleared by executeBindings, each under
 * the object lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zalvirex.showroom.R;

public class CountryBinding extends BaseBinding2 {
  @Nullable
  public static final SparseIntArray sViewIds;

  static {
    // Maps view ids to array slots: the recycler lands in slot 1 and the button in slot 2, while
    // slot 0 holds the root read as a ConstraintLayout.
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.countryRecyclerView, 1);
    sViewIds.put(R.id.countryValidateBtn, 2);
  }

  /**
   * Starts with all bits set, but the constructor's invalidateAll call replaces that with the
   * single dirty bit.
   */
  public long mDirtyFlags = -1L;

  public CountryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewIds));
  }

  private CountryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1], (MaterialButton) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Schedules a first rebind, so hasPendingBindings reports true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without storing the value.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // No view is written; running the bindings only clears the flag, so hasPendingBindings turns
    // false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
