/*
 * Binds the cart advantages layout. A static table maps each view ID to a slot in the array that
 * mapBindings fills, and the constructor hands those slots to the superclass as typed views.
 * Binding state is one dirty-flag word guarded by this object's monitor: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero. No variables or observed fields are bound, so setVariable and onFieldChange ignore
 * their arguments.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zalvirex.showroom.R;
import com.cybevel.omega.exposed.OmegaTextInputLayout;
import com.cybevel.omega.exposed.TextInputEditText;

public class CartAdvantagesBinding extends AdvantageCartItemBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot numbers start at 1 because slot 0 holds the root ConstraintLayout. The constructor
        // reads each view back from the same index, so the two must stay in step.
        viewIdMap.put(R.id.avantageRecyclerView, 1);
        viewIdMap.put(R.id.avantageCardView, 2);
        viewIdMap.put(R.id.yourAdvantagesIcon, 3);
        viewIdMap.put(R.id.yourAdvantagesTitle, 4);
        viewIdMap.put(R.id.asterisk, 5);
        viewIdMap.put(R.id.guidelineContent, 6);
        viewIdMap.put(R.id.myVouchersButton, 7);
        viewIdMap.put(R.id.promoCodeLayout, 8);
        viewIdMap.put(R.id.promoCode, 9);
        viewIdMap.put(R.id.promoCodeValidate, 10);
        viewIdMap.put(R.id.mecapromoInfo, 11);
    }

    /**
     * Starts at -1, with all bits set, so the binding reports pending work even before
     * invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public CartAdvantagesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root plus the eleven mapped views. It must grow whenever
        // viewIdMap does.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }

    private CartAdvantagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            0,
            (AppCompatTextView) bindings[5],
            (MaterialCardView) bindings[2],
            (RecyclerView) bindings[1],
            (View) bindings[6],
            (AppCompatTextView) bindings[11],
            (MaterialButton) bindings[10],
            (TextInputEditText) bindings[9],
            (OmegaTextInputLayout) bindings[8],
            (MaterialButton) bindings[7],
            (AppCompatImageView) bindings[3],
            (AppCompatTextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind so that the first binding pass runs.
        invalidateAll();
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
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing only clears the flags. hasPendingBindings then
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable ID as accepted without storing the value.
        return true;
    }
}
