/*
 * Binds a favorites layout to the typed fields of ProductFavoritesBinding: a product list, an
 * empty-state animation, a message text, an exit button and two view groups. The public
 * constructor maps the tree into a 7-slot array using the static id table, and the private one
 * casts the slots and passes them up. A single dirty flag drives rebinding: invalidateAll sets it
 * to 1 and requests a rebind, executeBindings clears it, and hasPendingBindings tests it.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.zalvirex.showroom.R;

public class FavoritesBinding extends ProductFavoritesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These ids take slots 1 to 6, leaving slot 0 for the root, and the content id comes from
        // a different R class than the other five.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.products, 1);
        sViewsWithIds.put(R.id.emptyFavoritesIcon, 2);
        sViewsWithIds.put(R.id.textView14, 3);
        sViewsWithIds.put(R.id.exit, 4);
        sViewsWithIds.put(R.id.empty, 5);
        sViewsWithIds.put(com.belnevio.R.id.content, 6);
    }

    public FavoritesBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    // Views are mapped once and the resulting array is handed to the superclass.
    private FavoritesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root CoordinatorLayout, is also passed as the first view, and the two Group
        // casts take slots 6 and 5 to match the content and empty ids.
        super(bindingComponent, root, 0
                , (CoordinatorLayout) bindings[0]
                , (Group) bindings[6]
                , (Group) bindings[5]
                , (LottieAnimationView) bindings[2]
                , (MaterialButton) bindings[4]
                , (RecyclerView) bindings[1]
                , (AppCompatTextView) bindings[3]
        );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all bits by now, so invalidateAll
        // lowers it to 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is evaluated, so running bindings only clears the flag and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
