/*
 * Binds a delivery layout. The constructor maps 15 view slots, hands typed views and two included
 * child bindings to the superclass, then invalidates everything. mDirtyFlags records pending work:
 * 0x1 and 0x2 are set when a child reports field 0 changes, and invalidateAll sets 0x4.
 * executeBindings clears the flags and runs both children, while hasPendingBindings, invalidateAll
 * and setLifecycleOwner also forward to both children.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvirex.showroom.R;
import com.cybevel.omega.exposed.CartTimeLine;

public class DeliveryBinding extends FragmentDeliveryBinding
{
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static
    {
        // Index 1 holds an include whose root lands in slot 4, and index 2 one whose root lands in
        // slot 3; the constructor reads the child bindings from those slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes
                .setIncludes(1, new String[]{"item_delivery_confirm"},
                        new int[]{4}, new int[]{R.layout.item_delivery_confirm});

        sIncludes
                .setIncludes(2, new String[]{"item_delivery_addresses_container"},
                        new int[]{3}, new int[]{R.layout.item_delivery_addresses_container});

        // Maps plain view ids to slots 5 through 14 of the array mapBindings builds.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.app_bar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.toolbar_title, 7);
        sViewsWithIds.put(R.id.cartTimeLine, 8);
        sViewsWithIds.put(R.id.delivery_recycler_view, 9);
        sViewsWithIds.put(R.id.guideline33, 10);
        sViewsWithIds.put(R.id.map, 11);
        sViewsWithIds.put(R.id.shadow, 12);
        sViewsWithIds.put(R.id.validate, 13);
        sViewsWithIds.put(R.id.progressBar, 14);
    }

    public DeliveryBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the view tree and fills a 15-element array using the two tables above;
        // the private constructor casts each slot.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    private DeliveryBinding(DataBindingComponent dataBindingComponent, View view, Object[] bs) {
        // The 2 is the local field count, matching the two cases in onFieldChange; slots 0 and 1
        // are not passed on.
        super(dataBindingComponent, view, 2, (AppBarLayout) bs[5], (CartTimeLine) bs[8], (LinearLayout) bs[2], (RecyclerView) bs[9], (Guideline) bs[10], (ButtonCardBinding) bs[3], (ItemDeliveryConfirmBinding) bs[4], (FloatingActionButton) bs[11], (CircularProgressIndicator) bs[14], (View) bs[12], (Toolbar) bs[6], (TextView) bs[7], (MaterialButton) bs[13]);
        // invalidateAll replaces this -1 with 4 straight away.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to find these views.
        this.addressesLayout.setTag(null);
        // Registering both children lets this binding drive and invalidate them.
        this.setContainedBinding(this.binding);
        this.setContainedBinding(this.footer);
        ((CoordinatorLayout) bs[0]).setTag(null);
        ((ConstraintLayout) bs[1]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Every mDirtyFlags access locks on this, so this reset cannot interleave with a bit set
        // in onFieldChange.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

        ViewDataBinding.executeBindingsOn(this.binding);
        ViewDataBinding.executeBindingsOn(this.footer);
    }

    @Override
    public boolean hasPendingBindings() {
        boolean hasPendingBindings;
        synchronized (this) {
            hasPendingBindings = this.mDirtyFlags != 0L;
        }

        // Pending if any own bit is set or either child still has work.
        return hasPendingBindings || this.binding.hasPendingBindings() || this.footer.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites earlier bits with 4 instead of OR-ing them, then invalidates both
            // children and schedules a rebind.
            this.mDirtyFlags = 4L;
        }

        this.binding.invalidateAll();
        this.footer.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int n, Object object, int fieldId) {
        boolean fieldChange = false;
        // Local field 0 is the ButtonCardBinding child and 1 the ItemDeliveryConfirmBinding child;
        // any other id reports no change.
        switch (n) {
            default:
                return false;
            case 1:
                return this.onFieldChangeDeliveryConfirm((ItemDeliveryConfirmBinding) object, fieldId);
            case 0:
                fieldChange = this.onFieldChangeDeliveryAddresses((ButtonCardBinding) object, fieldId);
                return fieldChange;
        }
    }

    private boolean onFieldChangeDeliveryAddresses(ButtonCardBinding buttonCardBinding, int fieldId) {
        boolean result = false;
        // Only child property id 0 sets bit 0x1 and returns true; other ids leave the flags
        // untouched.
        if ( fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            result = true;
        }
        return result;
    }

    private boolean onFieldChangeDeliveryConfirm(ItemDeliveryConfirmBinding confirmBinding, int fieldId) {
        boolean result = false;
        if ( fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            result = true;
        }
        return result;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.binding.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int n, @Nullable Object o) {
        // Returns true for every variable id without reading o.
        return true;
    }
}
