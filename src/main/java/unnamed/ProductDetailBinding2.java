/*
 * Concrete SaleDetailBinding whose static tables tell mapBindings which slots of an 11-element
 * view array to fill. The private constructor casts those slots into the base class. dirtyFlags
 * tracks pending work, and each lifecycle method also forwards to the included recommendations
 * binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvirex.showroom.R;
import com.cybevel.holo2.exposed.HoloView;

public class ProductDetailBinding2 extends SaleDetailBinding
{
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        includes = new ViewDataBinding.IncludedLayouts(11);
        // Slot 1, the ConstraintLayout, holds an included item_product_recommendations layout
        // whose binding goes in slot 2; the 11 slots match the count passed to mapBindings.
        includes.setIncludes(1, new String[]{"item_product_recommendations"}, new int[]{2}, new int[]{R.layout.item_product_recommendations});
        // Views with ids go to slots 3 to 10, and slot 0 is the root coordinator layout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.app_bar, 3);
        viewsWithIds.put(R.id.toolbar_image, 4);
        viewsWithIds.put(R.id.toolbar, 5);
        viewsWithIds.put(R.id.menu_cart, 6);
        viewsWithIds.put(R.id.menu_cart_icon, 7);
        viewsWithIds.put(R.id.menu_cart_text, 8);
        viewsWithIds.put(R.id.recycler_view, 9);
        viewsWithIds.put(R.id.brand, 10);
    }

    public ProductDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the slot array that the private constructor
        // reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    // Takes the views mapped once by the public constructor.
    private ProductDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (AppBarLayout) bindings[3],
                null, 
                (HoloView) bindings[10],
                null, null, null, 
                (ConstraintLayout) bindings[6], 
                (AppCompatImageView) bindings[7], 
                (AppCompatTextView) bindings[8], 
                (ProductRecommendationsBinding) bindings[2], 
                (RecyclerView) bindings[9], 
                (CoordinatorLayout) bindings[0], 
                (Toolbar) bindings[5], 
                (HoloView) bindings[4]
        );
        // All bits stay set until invalidateAll below replaces them with 2.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Registers the included binding as contained in this one before the first invalidation
        // reaches it.
        this.setContainedBinding(this.recommendations);
        this.toolbarImage.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears both flag values, then runs the included binding's pending work; this binding
            // has no expressions of its own.
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.recommendations);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending when either flag value is set or the included binding still has work.
        if (this.recommendations.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 marks a full rebind; the included binding is invalidated as well before a
            // rebind is requested.
            this.dirtyFlags = 2L;
        }
        this.recommendations.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                ProductRecommendationsBinding recommendationsBinding = (ProductRecommendationsBinding) object;
                // Only field id 0 of the included binding sets value 1 and reports a change; other
                // ids and other local fields are ignored.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included binding gets the same lifecycle owner.
        this.recommendations.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Reports every variable id as handled; no value is stored.
        return true;
    }
}
