/*
 * Binds the change-password form. mapBindings fills a 13-slot array with the root
 * CoordinatorLayout at slot 0 and the twelve views from VIEW_IDS at slots 1 to 12. The constructor
 * passes them to FormBinding2 in that class's parameter order, not in slot order. No variables or
 * observed fields are bound, so the only state is the dirty flag, which invalidateAll sets and
 * executeBindings clears without updating any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.zalvirex.showroom.R;
import com.cybevel.omega.exposed.OmegaTextInputLayout;
import com.cybevel.omega.exposed.TextInputEditText;

public class ChangePasswordBinding extends FormBinding2 {

    /**
     * Slot numbers must stay below the 13 passed to mapBindings. When the layout lacks one of
     * these ids, that slot is left null, and the null is passed to the superclass unchanged.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.app_bar, 1);
        VIEW_IDS.put(R.id.toolbar, 2);
        VIEW_IDS.put(R.id.toolbar_title, 3);
        // This id comes from com.belnevio.R rather than the app's R, so it must be the id the
        // layout uses, or slot 4 stays null.
        VIEW_IDS.put(com.belnevio.R.id.scrollView, 4);
        VIEW_IDS.put(R.id.oldPasswordLayout, 5);
        VIEW_IDS.put(R.id.oldPassword, 6);
        VIEW_IDS.put(R.id.newPasswordLayout, 7);
        VIEW_IDS.put(R.id.newPassword, 8);
        VIEW_IDS.put(R.id.newPassword2Layout, 9);
        VIEW_IDS.put(R.id.newPassword2, 10);
        VIEW_IDS.put(R.id.buttonCancel, 11);
        VIEW_IDS.put(R.id.buttonSave, 12);
    }

    /**
     * A nonzero value means a binding pass is pending. The methods here read and write it under
     * synchronized(this).
     */
    public long dirtyFlags = -1;

    public ChangePasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, VIEW_IDS));
    }

    private ChangePasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {

        super(
                bindingComponent,
                root,
                0,
                (AppBarLayout) bindings[1],
                (MaterialButton) bindings[11],
                (MaterialButton) bindings[12],
                (CoordinatorLayout) bindings[0],
                (TextInputEditText) bindings[8],
                (TextInputEditText) bindings[10],
                (OmegaTextInputLayout) bindings[9],
                (OmegaTextInputLayout) bindings[7],
                (TextInputEditText) bindings[6],
                (OmegaTextInputLayout) bindings[5],
                (NestedScrollView) bindings[4],
                (Toolbar) bindings[2],
                (TextView) bindings[3]
        );

        // rootLayout is the slot-0 root that the superclass constructor stored. Its tag is cleared
        // once mapping is done, and setRootTag then stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Accepts any variable id and discards the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view gets a value here. Clearing the flag is what makes hasPendingBindings return false
     * afterwards.
     */
    @Override
    public void executeBindings() {

        synchronized(this) {
            this.dirtyFlags = 0x0L;
        }
    }
}
