/*
 * Binds a sponsors screen of a CoordinatorLayout root, a Toolbar and a RecyclerView, with no data
 * variables. The constructor fills slots through VIEW_ID_MAP, passes the three views to the base,
 * then marks itself dirty and requests a rebind. A single long under the object lock holds pending
 * state: invalidateAll sets it, executeBindings clears it, and hasPendingBindings tests it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvirex.showroom.R;

public class SponsorsActivityBinding extends SponsorshipDetailBinding {
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags;

    public SponsorsActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 3 covers slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, (IncludedLayouts)null, VIEW_ID_MAP));
    }

    private SponsorsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: the RecyclerView in slot 2 is passed before the
        // Toolbar in slot 1.
        super(bindingComponent, root, 0, (CoordinatorLayout)bindings[0], (RecyclerView)bindings[2], (Toolbar)bindings[1]);
        // Starts with all bits set; invalidateAll then replaces the value with its one flag.
        this.dirtyFlags = -1L;
        this.coordinatorLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag this binding uses.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as handled, and the value is dropped.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so change notices never set a flag.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass, since no view values are assigned.
            this.dirtyFlags = 0L;
        }
    }

    static {
        VIEW_ID_MAP.put(R.id.toolbar, 1);
        VIEW_ID_MAP.put(R.id.sponsorsList, 2);
    }
}
