/*
 * A data binding for a section item layout that has no variables. The constructor maps the
 * inflated view tree into a 10-slot array through ID_MAP, hands the typed views to
 * ItemBindingBase, and then clears their tags. dirtyFlags is the only state. invalidateAll sets it
 * and requests a rebind, executeBindings only clears it without binding anything, and setVariable
 * returns true for any id without storing it.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvirex.showroom.R;

public class ItemSectionBinding extends ItemBindingBase {

    @Nullable
    public static final SparseIntArray ID_MAP;

    public long dirtyFlags;

    static {
        // Keys are view ids and values are slots in the bindings array. Slots 0 and 1, which the
        // constructor reads as ConstraintLayouts, do not come from this map.
        SparseIntArray sparseIntArray = new SparseIntArray();
        ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.actionItem, 2);
        ID_MAP.put(R.id.brandText, 3);
        ID_MAP.put(R.id.storyText, 4);
        ID_MAP.put(R.id.sep, 5);
        ID_MAP.put(R.id.guideline25, 6);
        ID_MAP.put(R.id.endDateInfo, 7);
        ID_MAP.put(R.id.endDateText, 8);
        ID_MAP.put(R.id.progressBar, 9);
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

    public ItemSectionBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 10 is the array length, so it must exceed the largest slot used, 9.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, (ViewDataBinding.IncludedLayouts) null, ID_MAP));
    }

    private ItemSectionBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 2 is an included action-item view and is wrapped only when present, otherwise null.
        // The fixed null fills a base-class view that this layout does not supply.
        super(dataBindingComponent, view, 0, bindings[2] != null ? ActionItemBinding.bind((View) bindings[2]) : null, (AppCompatTextView) bindings[3], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[7], null, (AppCompatTextView) bindings[8], (Guideline) bindings[6], (CircularProgressIndicator) bindings[9], (View) bindings[5], (AppCompatTextView) bindings[4]);
        // All bits start set, so hasPendingBindings is true until the first executeBindings. The
        // invalidateAll call below then sets the value to exactly 1.
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Tags are cleared first, then setRootTag attaches this binding to the root view.
        setRootTag(view);
        invalidateAll();
    }
}
