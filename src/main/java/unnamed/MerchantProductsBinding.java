/*
 * Data binding for a ConstraintLayout section with a divider, a title, an underlined "more" text,
 * a RecyclerView of products inside a nested scroll host, and a progress indicator. mapBindings
 * fills a seven-slot array from sViewsWithIds, with the root at slot 0. The private constructor
 * passes the six children to the parent in an order that differs from their slots. No variables
 * are bound; the dirty flag only marks a pending rebind between invalidateAll and executeBindings.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvirex.showroom.R;
import com.cybevel.omega.exposed.NestedScrollableHost;
import com.cybevel.omega.exposed.UnderlinedTextView;

public class MerchantProductsBinding extends  MerchantSectionItemBinding{

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the array slot read in the private constructor; a new view needs a new
        // slot and a larger array size.
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(com.zalvirex.showroom.R.id.title, 2);
        sViewsWithIds.put(R.id.more, 3);
        sViewsWithIds.put(R.id.merchantNestedScroll, 4);
        sViewsWithIds.put(R.id.merchantProducts, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }

    public MerchantProductsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MerchantProductsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent argument order is divider, scroll host, recycler, more, progress, title, which
        // are slots 1, 4, 5, 3, 6, 2; a type mismatch fails with ClassCastException at these
        // casts.
        super(bindingComponent, root, 0,
                (View) bindings[1],
                (NestedScrollableHost) bindings[4],
                (RecyclerView) bindings[5],
                (UnderlinedTextView) bindings[3],
                (CircularProgressIndicator) bindings[6],
                (AppCompatTextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after setRootTag so the first rebind request comes from a finished binding.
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
            // True from construction until executeBindings, because the field starts at all ones.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist; every id is reported as set and nothing is kept.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change never triggers a rebind.
        return false;
    }

    
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
