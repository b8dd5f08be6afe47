/*
 * Data-binding class for a summary layout with no bound variables. The public constructor maps the
 * view tree into an eight-slot array, and the private one casts each slot and passes it to
 * FragmentListBinding. A dirty flag is set by invalidateAll and cleared by executeBindings, each
 * under the object lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zalvirex.showroom.R;

public class MpSummaryBinding extends FragmentListBinding {
  @Nullable
  public static final SparseIntArray sViewIds;

  static {
    // Assigns slots 1 to 7 to the layout ids; slot 0 is the root, which the private constructor
    // reads as the CoordinatorLayout.
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.mpDeliverySumSV, 1);
    sViewIds.put(R.id.mpSummaryRV, 2);
    sViewIds.put(R.id.mpSummaryDeliveryPriceTxt, 3);
    sViewIds.put(R.id.mpSummaryTotalPriceTxt, 4);
    sViewIds.put(R.id.mpSummaryDeliveryPrice, 5);
    sViewIds.put(R.id.mpSummaryTotalPrice, 6);
    sViewIds.put(R.id.mpSummaryValidate, 7);
  }

  public long mDirtyFlags = -1L;

  public MpSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root plus the seven mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewIds));
  }

  private MpSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // Slots are passed in the superclass's parameter order, not in slot order; for example, slot 5
    // comes before slot 3. A new view id must therefore be added to sViewIds and also at the
    // matching argument position.
    super(bindingComponent, root, 0, (NestedScrollView) bindings[1], (AppCompatTextView) bindings[5],
        (AppCompatTextView) bindings[3], (RecyclerView) bindings[2], (AppCompatTextView) bindings[6],
        (AppCompatTextView) bindings[4], (MaterialButton) bindings[7], (CoordinatorLayout) bindings[0]);
    this.coordinator.setTag(null);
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
    // Returns true for any id without storing anything.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Only clears the flag and writes no view, so hasPendingBindings then returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
