/*
 * Concrete binding for a cart addresses screen that binds no values. The constructor collects the
 * layout's views and passes them to CartAddressesBinding. The rebind cycle only sets and clears
 * one dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvirex.showroom.R;
import com.cybevel.omega.exposed.CartTimeLine;

public class CartAddressesBindingImpl extends CartAddressesBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slot 0 is the root, so these ids use 1 to
        // 8 and mapBindings is sized 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbarTitle, 3);
        // This container id comes from the navigation UI library's R class, not the app's.
        sViewsWithIds.put(androidx.navigation.ui.R.id.container, 4);
        sViewsWithIds.put(R.id.cartTimeLine, 5);
        sViewsWithIds.put(R.id.noAddressesContainer, 6);
        sViewsWithIds.put(R.id.whichAddress, 7);
        sViewsWithIds.put(R.id.addressCreate, 8);
    }

    public CartAddressesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private CartAddressesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order; e.g. bindings[8],
        // addressCreate, goes first as a LinearLayout. 0 local fields are observed.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (AppBarLayout) bindings[1]
            , (CartTimeLine) bindings[5]
            , (ConstraintLayout) bindings[4]
            , (CoordinatorLayout) bindings[0]
            , (LinearLayout) bindings[6]
            , (Toolbar) bindings[2]
            , (TextView) bindings[3]
            , (AppCompatTextView) bindings[7]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the whole layout. During construction this replaces the field's
                // all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing the value and reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing is the only work, so hasPendingBindings stays false until invalidateAll
            // runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
