/*
 * Data binding for a product item that nests the product_oney_image layout as a child binding.
 * mapBindings fills a four-slot array from both the include table and the id table. Executing,
 * pending checks, invalidation and the lifecycle owner are all forwarded to the child. dirtyFlags
 * uses bit 0 for a change in the child and bit 1 for a full invalidation.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalvirex.showroom.R;

public class ProductOneyItemBinding extends ProductOneyBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // The include inside the root view, slot 0, is tagged product_oney_image and binds into
        // slot 1 with that layout.
        includedLayouts.setIncludes(0, new String[]{"product_oney_image"}, new int[]{1}, new int[]{R.layout.product_oney_image});
        sViewsWithIds = new SparseIntArray();
        ProductOneyItemBinding.sViewsWithIds.put(R.id.divider, 2);
        ProductOneyItemBinding.sViewsWithIds.put(R.id.oneyTitle, 3);
    }

    public ProductOneyItemBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, ProductOneyItemBinding.includedLayouts, ProductOneyItemBinding.sViewsWithIds));
    }

    private ProductOneyItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // A localFieldCount of 1 reserves local field 0 for observing the child binding.
        super(component, view, 1, (View) bindings[2], (ConstraintLayout) bindings[0], (ProductOneyImageBinding) bindings[1], (AppCompatTextView) bindings[3]);
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        // Links the child to this binding so that the child's rebind requests go through this one.
        this.setContainedBinding(this.oneyImage);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }

        ViewDataBinding.executeBindingsOn(this.oneyImage);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }

        // Even when this binding is clean, pending work in the child still counts.
        return this.oneyImage.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1, value 2, marks a full invalidation.
            this.dirtyFlags = 2;
        }

        this.oneyImage.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if(localFieldId != 0) {
            return false;
        }

        ProductOneyImageBinding imageBinding = (ProductOneyImageBinding) object;
        // For example, onFieldChange(0, child, 0) sets bit 0 and returns true, while any other
        // localFieldId or fieldId returns false and leaves the flags unchanged.
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }

        return changed;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.oneyImage.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

}
