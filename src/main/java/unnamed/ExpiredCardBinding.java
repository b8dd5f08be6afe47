/*
 * Binds an expired-item card layout to the superclass's view fields, with no data variables. The
 * constructor maps the layout's views into an array, passes them to the superclass, clears the
 * root's tag and marks the binding dirty. The dirty flag is the only state. invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, each under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;
import com.cybevel.holo2.exposed.HoloView;

public class ExpiredCardBinding extends ExpiredItemBindingBase  {

  @Nullable
  public static final SparseIntArray VIEW_IDS;
  static {
    // Each layout id maps to its slot in the array that mapBindings fills. Slot 0 holds the root
    // layout, which is why the count passed below is 11 for ten ids.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.viewBackground, 1);
    VIEW_IDS.put(R.id.bin, 2);
    VIEW_IDS.put(R.id.viewForeground, 3);
    VIEW_IDS.put(R.id.dot, 4);
    VIEW_IDS.put(R.id.picture, 5);
    VIEW_IDS.put(com.zalvirex.showroom.R.id.title, 6);
    VIEW_IDS.put(R.id.description, 7);
    VIEW_IDS.put(R.id.date, 8);
    VIEW_IDS.put(R.id.expiredOverlay, 9);
    VIEW_IDS.put(R.id.expired, 10);
  }

  /**
   * Starts at -1, so a new binding reports pending work until its first executeBindings.
   */
  public long mDirtyFlags = -1L;
  public ExpiredCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
  }

  private ExpiredCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // The ten casts must match the superclass constructor's parameters in both order and type. A
    // slot placed out of order would throw a ClassCastException during construction.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[7]
        , (View) bindings[4]
        , (AppCompatTextView) bindings[8]
        , (View) bindings[9]
        , (HoloView) bindings[5]
        , (AppCompatTextView) bindings[10]
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[3]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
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
    // Reports every variable id as set, although nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
