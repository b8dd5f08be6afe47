/*
 * Data binding for a conditions layout that has no variables, so its only job is to expose the
 * looked-up views. The constructor resolves twelve views plus the root into a thirteen-slot array
 * through viewIdMap, hands them to the base class and schedules a first pass. The dirty flags only
 * record that a rebind is pending, and executeBindings clears them without touching any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zalvirex.showroom.R;

public class ConditionsBinding extends ConditionsBindingBase  {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
     * indexes run from 1 to 12.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.header, 1);
        viewIdMap.put(R.id.radiobutton, 2);
        viewIdMap.put(com.zalvirex.showroom.R.id.title, 3);
        viewIdMap.put(R.id.price, 4);
        viewIdMap.put(R.id.conditions, 5);
        viewIdMap.put(R.id.constraintLayout, 6);
        viewIdMap.put(R.id.no_condition, 7);
        viewIdMap.put(R.id.min_price, 8);
        viewIdMap.put(R.id.min_number, 9);
        viewIdMap.put(R.id.combinable, 10);
        viewIdMap.put(R.id.limit, 11);
        viewIdMap.put(R.id.non_combinable, 12);
    }

    public ConditionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array using viewIdMap, so the 13 must stay one larger than the
        // highest index in the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIdMap));
    }
    private ConditionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);

        // setRootTag ties this binding to the root view, and invalidateAll then marks it dirty so
        // the first executeBindings runs.
        setRootTag(root);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing depends on a variable, so a pass only clears the pending state that
        // hasPendingBindings reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
