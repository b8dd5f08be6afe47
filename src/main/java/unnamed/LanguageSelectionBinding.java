/*
 * Binds a layout made of a root ConstraintLayout, a RecyclerView and a MaterialButton, with no
 * data variables. The constructor gathers the three views into slots through VIEW_ID_MAP, passes
 * the list and button to the base, then marks itself dirty and requests a rebind. Dirty state is
 * one long guarded by the object lock: invalidateAll sets it, executeBindings only clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zalvirex.showroom.R;

public class LanguageSelectionBinding extends LanguageSelectionBindingBase {
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags;

    public LanguageSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot array length and must exceed the highest index in VIEW_ID_MAP, which is 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, (IncludedLayouts)null, VIEW_ID_MAP));
    }

    private LanguageSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView)bindings[1], (MaterialButton)bindings[2]);
        // All bits stay set until invalidateAll narrows the value to its single flag.
        this.dirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 1 is used, so a value of 1 means everything still needs binding.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled and discards the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so change notices never mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view values are set here; clearing the flag is the whole pass, and it makes
            // hasPendingBindings return false.
            this.dirtyFlags = 0L;
        }
    }

    static {
        // These slot numbers must match the casts in the private constructor: 1 is the
        // RecyclerView and 2 is the MaterialButton.
        VIEW_ID_MAP.put(R.id.languageList, 1);
        VIEW_ID_MAP.put(R.id.submitButton, 2);
    }
}
