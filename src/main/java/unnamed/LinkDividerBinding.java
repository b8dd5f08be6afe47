/*
 * A data binding for a divider-and-link row with no variables. The constructor maps the view tree
 * into 7 slots using ID_MAP and passes the views to ProductRepairabilityBinding. dirtyFlags is the
 * only state: invalidateAll sets it to 1 and requests a rebind, and executeBindings clears it
 * without binding anything. setVariable accepts every id and onFieldChange never reports a change.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;
import com.cybevel.holo2.exposed.HoloView;
import com.cybevel.omega.exposed.UnderlinedTextView;

public class LinkDividerBinding extends ProductRepairabilityBinding {

    @Nullable
    public static final SparseIntArray ID_MAP;

    public long dirtyFlags;

    static {
        // Each value is a slot index in the bindings array. Slot 0, the root ConstraintLayout, is
        // not in the map.
        SparseIntArray sparseIntArray = new SparseIntArray();
        ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.divider, 1);
        ID_MAP.put(R.id.guidelineTop, 2);
        ID_MAP.put(com.zalvirex.showroom.R.id.icon, 3);
        ID_MAP.put(R.id.guideline, 4);
        ID_MAP.put(com.zalvirex.showroom.R.id.title, 5);
        ID_MAP.put(R.id.link, 6);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public LinkDividerBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 7 slots cover indices 0 to 6, the highest being the link view.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, (ViewDataBinding.IncludedLayouts) null, ID_MAP));
    }

    private LinkDividerBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The argument order is not the slot order. For example, slot 4 (guideline) is passed
        // before slot 2 (guidelineTop), so a changed base constructor needs both lists checked.
        super(dataBindingComponent, view, 0, (View) bindings[1], (Guideline) bindings[4], (Guideline) bindings[2], (HoloView) bindings[3], (UnderlinedTextView) bindings[6], (AppCompatTextView) bindings[5]);
        // A value of -1 marks every bit dirty until the first executeBindings. invalidateAll below
        // then sets it to 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's tag is cleared before setRootTag links this binding to the view.
        setRootTag(view);
        invalidateAll();
    }
}
