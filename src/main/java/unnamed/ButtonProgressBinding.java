/*
 * Data binding for a ConstraintLayout holding a text view, a Material button and a circular
 * progress indicator. The public constructor has mapBindings collect the views into an array
 * indexed by the slots in sViewsWithIds, with the root at slot 0, and hands them to the parent
 * binding. The layout binds no variables, so the dirty flag is the only state: invalidateAll sets
 * it, hasPendingBindings tests it and executeBindings clears it.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvirex.showroom.R;

public class ButtonProgressBinding extends BottomSheetScreenshotBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the array indexes cast in the private constructor; the button id
        // comes from a different library R class.
        sViewsWithIds.put(R.id.textView13, 1);
        sViewsWithIds.put(com.facebook.login.R.id.button, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }

    public ButtonProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4 is the root plus three mapped views; it must grow when ids are added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ButtonProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (MaterialButton) bindings[2],
                (ConstraintLayout) bindings[0],
                (CircularProgressIndicator) bindings[3],
                (AppCompatTextView) bindings[1]);
        this.container.setTag(null);
        setRootTag(root);
        // Runs last so the rebind is requested after the views and the root tag are in place.
        invalidateAll();
    }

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
            // True from construction until executeBindings runs, because the flag starts at all
            // ones and invalidateAll sets it to 1.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored, yet true is returned for any id.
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
