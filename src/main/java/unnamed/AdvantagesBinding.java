/*
 * Binds the views of a layout with an app bar, tab pager, sponsored button, info banner and
 * progress bar to the typed fields held by LayoutBindingBase. The public constructor maps the
 * inflated view tree into a 14-slot array using the id table built in the static block. The
 * private constructor then casts each slot to its view type and passes the views up. No variables
 * are bound, so rebinding only moves one dirty flag: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.zalvirex.showroom.R;
import com.cybevel.omega.exposed.InfoBanner;

public class AdvantagesBinding extends LayoutBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each view id maps to the slot it fills in the bindings array; slot 0 is the root, so
        // these ids take slots 1 through 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.noAdvantage, 3);
        sViewsWithIds.put(R.id.constraintLayout2, 4);
        sViewsWithIds.put(R.id.sponsoredButton, 5);
        sViewsWithIds.put(R.id.textView8, 6);
        sViewsWithIds.put(R.id.textView7, 7);
        sViewsWithIds.put(com.zalvirex.showroom.R.id.info, 8);
        sViewsWithIds.put(R.id.contentAdvantages, 9);
        sViewsWithIds.put(R.id.header, 10);
        sViewsWithIds.put(R.id.pager, 11);
        sViewsWithIds.put(R.id.tabs, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
    }

    public AdvantagesBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 covers the root plus the 13 ids in sViewsWithIds; for example the pager id
        // fills slot 11, which is later cast to ViewPager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    // Views are mapped once and the resulting array is handed to the superclass.
    private AdvantagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must agree with the slot number given to its id in sViewsWithIds, for example
        // slot 1 for the app bar and slot 9 for contentAdvantages, and the views follow the
        // parameter order of the LayoutBindingBase constructor.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[9]
                , (AppCompatTextView) bindings[10]
                , (InfoBanner) bindings[8]
                , (ConstraintLayout) bindings[3]
                , (ViewPager) bindings[11]
                , (ContentLoadingProgressBar) bindings[13]
                , (MaterialButton) bindings[5]
                , (TabLayout) bindings[12]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[6]
                , (Toolbar) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's tag is cleared only after mapping has read the tree, and setRootTag then ties
        // the root view to this binding.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all bits here, so invalidateAll
        // lowers it to 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, running bindings just clears the flag, and
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted, and the value is not stored anywhere.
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
            // Locking on this keeps this write in step with the read in hasPendingBindings and the
            // reset in executeBindings.
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
