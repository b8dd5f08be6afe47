/*
 * Data binding for a delivery map screen. It maps seven views from the root: the coordinator at
 * index 0, an included address-container binding at 1, and the app bar, toolbar, title, recycler
 * view and progress indicator at 2–6. It binds no variables of its own, so its dirty flags only
 * record that a rebind is due. Invalidation, pending-work checks, the lifecycle owner and
 * execution are all forwarded to the included binding. The constructor ends with invalidateAll, so
 * a first rebind is always requested.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvirex.showroom.R;

public class DeliveryMapBindingImpl extends DeliveryMapBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // bit 0 (0x1L): addresses container changed, bit 1 (0x2L): full rebind requested
    public long mDirtyFlags = -1L;

    static {
        // The include at root index 0 places the container layout in bindings slot 1. The five id
        // views fill slots 2–6, for 7 slots in total, which matches the count passed to
        // mapBindings.
        sIncludes.setIncludes(0, new String[]{"item_delivery_addresses_container"}, new int[]{1},
                new int[]{R.layout.item_delivery_addresses_container});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbarTitle, 4);
        sViewsWithIds.put(R.id.deliveryMapRecyclerView, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }

    public DeliveryMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 7-slot array, indexed as the static block set up; the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DeliveryMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observed field: the address container, which
        // onFieldChange handles as localFieldId 0.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[2]
                , (CoordinatorLayout) bindings[0]
                , (RecyclerView) bindings[5]
                , (ButtonCardBinding) bindings[1]
                , (CircularProgressIndicator) bindings[6]
                , (Toolbar) bindings[3]
                , (TextView) bindings[4]
        );
        this.coordinator.setTag(null);
        // Registers the included binding as a child, so it follows this binding's rebinds and
        // lifecycle.
        setContainedBinding(this.mapAddressContainer);

        setRootTag(root);
        // The field starts at -1 and is overwritten here with 0x2, so a pending bind exists from
        // construction on.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment: it replaces a pending 0x1 bit rather than adding to it.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding too, so both rebind together.
        mapAddressContainer.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding's own flags are nonzero or the included
            // container still has bindings to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mapAddressContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and reports success, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mapAddressContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the address container. Any other id reports no change.
                return onChangeAddressesContainer((ButtonCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddressesContainer(ButtonCardBinding container, int fieldId) {
        // Only fieldId 0, which signals a change to the whole object, sets bit 0x1 and returns
        // true. Other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the view work. The only view work is rebinding the included
            // container.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(mapAddressContainer);
    }
}
