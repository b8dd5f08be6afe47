/*
 * Binding for a layout with no variables and no observed fields. It looks up its views, passes
 * them to SystemSettingsBinding, and keeps one dirty flag that executeBindings only clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.belnevio.R;

public class ItemSettingsBinding extends SystemSettingsBinding {

    /**
     * Maps four view ids to slots 1 to 4 of the bindings array. Slot 0 is the root
     * ConstraintLayout, whose tag the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(com.zalvirex.showroom.R.id.imageView6, 2);
        sViewsWithIds.put(com.zalvirex.showroom.R.id.textDescription, 3);
        sViewsWithIds.put(com.zalvirex.showroom.R.id.systemSettings, 4);
    }

    /**
     * Five slots are filled: the root plus the four mapped views.
     */
    public ItemSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The views go up in the order
        // card, image, button, text, which takes slot 4 before slot 3.
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (MaterialButton) bindings[4]
                , (AppCompatTextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x1 is the only flag. While it is set, hasPendingBindings reports true until executeBindings
     * runs.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id without reading the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No field slots exist, so no change ever asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    /**
     * Clearing the flags under the lock is the whole bind, and it ends the pending state.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
