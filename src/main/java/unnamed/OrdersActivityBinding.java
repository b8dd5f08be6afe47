/*
 * Binds an orders screen whose CoordinatorLayout root holds two included layouts, contentOrders in
 * slot 1 and publicView in slot 2, plus an app bar, toolbar, title and progress indicator. The
 * parent owns three dirty bits under its lock: 1 for a contentOrders change, 2 for a publicView
 * change, and 4 for a full invalidation. Invalidation, pending checks, lifecycle owner and binding
 * execution are each passed on to both children, so the two included bindings follow the parent.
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
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvirex.showroom.R;

public class OrdersActivityBinding extends ContainedBindingBase {
    @Nullable
    public static final IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    public OrdersActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, indexes 0 to 6, cover the root, the two includes and the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_ID_MAP));
    }

    private OrdersActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two observed child bindings, handled as ids 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2, (AppBarLayout)bindings[3], (ActivityContainerBinding)bindings[1],
                (OrdersPublicViewBindingImpl)bindings[2], (CircularProgressIndicator)bindings[6],
                (CoordinatorLayout)bindings[0], (Toolbar)bindings[4], (TextView)bindings[5]);
        this.dirtyFlags = -1L;
        // Links each included binding to this one as its containing binding before the first
        // invalidation.
        this.setContainedBinding(this.contentOrders);
        this.setContainedBinding(this.publicView);
        this.coordinator.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 marks a full rebind and is kept apart from bits 1 and 2, which record child
            // changes.
            this.dirtyFlags = 4L;
        }

        // The children keep their own flags, so each must be invalidated on its own.
        this.contentOrders.invalidateAll();
        this.publicView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock; the children are asked only after the lock is
            // released.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Any child with pending work makes the whole binding count as pending.
        if (this.contentOrders.hasPendingBindings()) {
            return true;
        } else if (this.publicView.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps both included layouts on the same lifecycle as the parent.
        this.contentOrders.setLifecycleOwner(lifecycleOwner);
        this.publicView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is contentOrders and 1 is publicView; any other id is ignored and returns
        // false.
        switch(localFieldId) {
            case 0:
                return this.onChangeContentOrders((ActivityContainerBinding)object, fieldId);
            case 1:
                return this.onChangePublicView((OrdersPublicViewBindingImpl)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeContentOrders(ActivityContainerBinding contentOrders, int fieldId) {
        // Only fieldId 0 on the child is handled; it sets bit 1 and returns true so the change
        // counts as handled.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangePublicView(OrdersPublicViewBindingImpl publicView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Same handling as contentOrders but on bit 2, so the two sources stay distinct in
                // dirtyFlags.
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, since this binding assigns no view values
            // itself; the real work is each child's pass.
            this.dirtyFlags = 0L;
        }

        // Runs the children's pending bindings through this parent, contentOrders first and
        // publicView second.
        executeBindingsOn(this.contentOrders);
        executeBindingsOn(this.publicView);
    }

    static {
        INCLUDES = new IncludedLayouts(7);
        // The names, slot indexes and layout ids are matched by position: content_orders goes to
        // slot 1 and orders_public_view to slot 2.
        INCLUDES.setIncludes(0, new String[]{"content_orders", "orders_public_view"}, new int[]{1, 2}, new int[]{R.layout.content_orders, R.layout.orders_public_view});
        VIEW_ID_MAP = new SparseIntArray();
        // Slot 3 must be the AppBarLayout, 4 the Toolbar, 5 the TextView and 6 the
        // CircularProgressIndicator, matching the constructor casts.
        VIEW_ID_MAP.put(R.id.app_bar, 3);
        VIEW_ID_MAP.put(R.id.toolbar, 4);
        VIEW_ID_MAP.put(R.id.toolbar_title, 5);
        VIEW_ID_MAP.put(R.id.progressBar, 6);
    }
}
