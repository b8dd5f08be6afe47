package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.navigation.ui.R;

import com.google.android.material.card.MaterialCardView;

public class ProfileMenuItemBinding extends IconTextBinding{

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three ids plus the root in slot 0 give the count of 4 below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(com.zalvirex.showroom.R.id.icon, 2);
        sViewsWithIds.put(com.zalvirex.showroom.R.id.title, 3);
    }

    public ProfileMenuItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProfileMenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root here is a MaterialCardView, not a ConstraintLayout, and only its tag is cleared
        // below.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1],
                (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[3]);
        ((MaterialCardView) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last, after the root tag is set and field initializers have run.
        invalidateAll();
    }

    /**
     * Invalidates all binding expressions and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings runs, including right after construction.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id returns true; no value is kept.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
