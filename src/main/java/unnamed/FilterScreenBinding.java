/*
 * Concrete data binding for the filter screen, a layout with no variables or observable fields.
 * The static id table tells mapBindings which view goes into which slot of a nine-element array.
 * The private constructor hands slots 1 to 8 to the base class, and slot 0 is the root
 * CoordinatorLayout. Binding work reduces to tracking a single dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvirex.showroom.R;

public class FilterScreenBinding extends FilterBindingBase {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Non-zero means bindings are pending; invalidateAll sets it to 1 and executeBindings clears
     * it.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        FilterScreenBinding.sViewsWithIds.put(R.id.app_bar, 1);
        FilterScreenBinding.sViewsWithIds.put(R.id.toolbar, 2);
        FilterScreenBinding.sViewsWithIds.put(R.id.filterTitle, 3);
        FilterScreenBinding.sViewsWithIds.put(R.id.facetsList, 4);
        FilterScreenBinding.sViewsWithIds.put(R.id.buttonReset, 5);
        FilterScreenBinding.sViewsWithIds.put(R.id.buttonSubmit, 6);
        FilterScreenBinding.sViewsWithIds.put(R.id.loadingLayout, 7);
        FilterScreenBinding.sViewsWithIds.put(R.id.loading, 8);
    }

    public FilterScreenBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // The count 9 covers the root plus the eight ids registered above, and null means there
        // are no included layouts.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, FilterScreenBinding.sViewsWithIds));
    }

    private FilterScreenBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (AppBarLayout) bindings[1], (MaterialButton) bindings[5], (MaterialButton) bindings[6],
                (RecyclerView) bindings[4], (TextView) bindings[3], (CircularProgressIndicator) bindings[8],
                (FrameLayout) bindings[7], (Toolbar) bindings[2]);
        this.dirtyFlags = -1;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view so that it can be found from the view
        // later.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so executing only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0 ? true : false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for every id and ignores the value.
        return true;
    }


}
