/*
 * Binds the about screen's layout. mapBindings fills a six-slot view array, with the
 * CoordinatorLayout root at slot 0 and the views listed in VIEW_IDS at slots 1 to 5, and the
 * constructor passes these to ToolbarBinding. No variables or observed fields are bound, so the
 * dirty flag only records that a pass is pending. invalidateAll sets the flag and requests a
 * rebind, and executeBindings clears it without touching any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvirex.showroom.R;

public class AboutBinding extends ToolbarBinding {

    /**
     * Maps each layout view id to its slot in the bindings array. Slot 0 is kept for the root, and
     * every slot number must stay below the size 6 passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.app_bar, 1);
        VIEW_IDS.put(R.id.toolbar, 2);
        VIEW_IDS.put(R.id.toolbar_title, 3);
        VIEW_IDS.put(R.id.rights, 4);
        VIEW_IDS.put(R.id.version, 5);
    }

    /**
     * Starts at -1, with every bit set, and the constructor's invalidateAll then narrows it to
     * 0x1. Any nonzero value means a binding pass is pending.
     */
    public long dirtyFlags = -1;

    public AboutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the slot count. Slot 0 must hold a CoordinatorLayout, or the cast in the
        // private constructor fails.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private AboutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {

        super(
                bindingComponent,
                root,
                0,
                (AppBarLayout) bindings[1],
                (AppCompatTextView) bindings[4],
                (Toolbar) bindings[2],
                (TextView) bindings[3],
                (AppCompatTextView) bindings[5]
        );

        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Accepts every variable id and discards the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {

        synchronized(this) {
            this.dirtyFlags = 0x0L;
        }
    }
}
