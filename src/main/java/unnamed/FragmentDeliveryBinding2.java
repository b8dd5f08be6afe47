/*
 * Concrete data binding for the delivery fragment layout. It maps the inflated view tree into an
 * 11-slot array, hands the views to the FragmentDeliveryBinding superclass and tracks pending work
 * in a dirty bitmask. Bit 0x1 marks a change reported for the view model (local field 0), 0x2 a
 * change from the included confirm binding (local field 1), and 0x4 a full rebind. No variables
 * are bound, so executeBindings only clears the flags and runs the included footer binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.zalvirex.showroom.R;

public class FragmentDeliveryBinding2 extends FragmentDeliveryBinding   {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewIdMap;
    static {
        // Slot 1, the ConstraintLayout, contains an include of item_delivery_confirm whose binding
        // lands in slot 2; the 11 slots are indices 0 to 10.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(1,
            new String[] {"item_delivery_confirm"},
            new int[] {2},
            new int[] {R.layout.item_delivery_confirm});
        // Views with ids but no expressions, each mapped to its slot in the bindings array; for
        // example, validate goes to slot 9 and reaches the superclass as the MaterialButton.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.app_bar, 3);
        sViewIdMap.put(R.id.toolbar, 4);
        sViewIdMap.put(R.id.toolbar_title, 5);
        sViewIdMap.put(R.id.delivery_recycler_view, 6);
        sViewIdMap.put(R.id.map, 7);
        sViewIdMap.put(R.id.shadow, 8);
        sViewIdMap.put(R.id.validate, 9);
        sViewIdMap.put(R.id.progressBar, 10);
    }

    public long mDirtyFlags = -1;
    public FragmentDeliveryBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array before the private constructor runs, so the superclass
        // receives views that have already been looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewIdMap));
    }
    private FragmentDeliveryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching cases 0 and 1 in onFieldChange;
        // null arguments leave those superclass views unset.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , null
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , null
            , null
            , (ItemDeliveryConfirmBinding) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[10]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            );
        // Registers the footer as a child binding, so its pending work is executed along with this
        // binding's.
        setContainedBinding(this.footer);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        // After the two container tags are cleared, the root is tagged with this binding so it can
        // be found again from the view.
        setRootTag(root);
        // Starts with flags set, so the first pass performs a full binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any partial bits are replaced by the full-rebind bit
                // 0x4.
                mDirtyFlags = 0x4L;
        }
        // The footer is invalidated too; otherwise it could keep stale values while this binding
        // rebinds.
        footer.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock and the footer outside it; pending work in
            // either makes the result true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without storing anything and always reports success.
        boolean variableSet = true;
            return variableSet;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
            super.setLifecycleOwner(lifecycleOwner);
            // Passed on so the included binding follows the same lifecycle as this one.
            footer.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 marks a field dirty and returns true, which asks the base class for a
        // rebind; other field ids and unknown local ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.zalvirex.showroom.androidviewmodels.DeliveryAndroidViewModel) object, fieldId);
            case 1 :
                return onChangeVmConfirm((ItemDeliveryConfirmBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.zalvirex.showroom.androidviewmodels.DeliveryAndroidViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmConfirm(ItemDeliveryConfirmBinding VmConfirm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the footer runs, so a change arriving during that pass sets
            // fresh bits instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(footer);
    }
}
