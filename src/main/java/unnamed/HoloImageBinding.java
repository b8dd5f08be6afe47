/*
 * Concrete binding for a layout holding a single HoloView inside a constraint layout, with no
 * variables to bind. Its dirty flag only records that a pass is pending: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it without touching any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;
import com.cybevel.holo2.exposed.HoloView;

public class HoloImageBinding extends HoloBindingBase {
    public long mDirtyFlags = -1L;

    public static final @Nullable SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings fills a two-slot array: slot 0 is cast to the root ConstraintLayout and slot
        // 1, found through R.id.imageView, to the HoloView.
        sViewsWithIds.put(R.id.imageView, 1);
    }

    public HoloImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                null, sViewsWithIds));
    }

    private HoloImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                             Object[] bindings) {
        super(bindingComponent, root, 0, (HoloView) bindings[1]); ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) { mDirtyFlags = 0; }
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag starts at -1, so a fresh binding is pending until executeBindings zeroes it;
        // within this class only invalidateAll makes it pending again.
        synchronized(this) { if (mDirtyFlags != 0) { return true; } }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) { boolean variableSet = true;
        // Returns true for any id and ignores the variable.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
