/*
 * Binds a purchase bottom sheet of 18 views, slot 0 being the CoordinatorLayout root, with no data
 * variables. The constructor collects the views through VIEW_ID_MAP, casts each slot to the type
 * the base constructor expects, then marks itself dirty and requests a rebind. One long under the
 * object lock is the only binding state: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings tests it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.zalvirex.showroom.R;
import com.zalvirex.showroom.widget.CustomRecyclerView;
import com.cybevel.omega.exposed.UnderlinedTextView;

public class ProductQuantityBinding extends BottomSheetPurchaseBinding {
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags;

    public ProductQuantityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 18 covers slots 0 to 17, so it must grow if a higher slot is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, (IncludedLayouts)null, VIEW_ID_MAP));
    }

    private ProductQuantityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // slot 14 (guideLinkView, an UnderlinedTextView) is passed second, and slot 1 (strip, a
        // plain View) comes near the end. Every cast must match the view found under that slot's
        // id, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (CoordinatorLayout)bindings[0], (UnderlinedTextView)bindings[14], (Guideline)bindings[10],
                (CustomRecyclerView)bindings[15], (MaterialTextView)bindings[9], (AppCompatImageView)bindings[11],
                (AppCompatImageView)bindings[13], (ConstraintLayout)bindings[2], (MaterialTextView)bindings[5],
                (MaterialTextView)bindings[6], (MaterialTextView)bindings[4], (CircularProgressIndicator)bindings[17],
                (MaterialTextView)bindings[12], (ConstraintLayout)bindings[8], (View)bindings[3], (View)bindings[1],
                (MaterialTextView)bindings[7], (MaterialButton)bindings[16]);
        // All bits stay set until invalidateAll narrows the value to its single flag.
        this.dirtyFlags = -1L;
        this.coordinator.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag, so 1 means the whole layout is pending.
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
        // Accepts any variable id as handled without storing it.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so change notices leave the flags untouched.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass; no view values are set.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        // Slots 1 and 3 are plain Views, while slots 2 and 8 are ConstraintLayouts, as the
        // constructor casts require.
        VIEW_ID_MAP.put(R.id.strip, 1);
        VIEW_ID_MAP.put(R.id.price_changed_container, 2);
        VIEW_ID_MAP.put(R.id.separator, 3);
        VIEW_ID_MAP.put(R.id.price_changed_title, 4);
        VIEW_ID_MAP.put(R.id.price_changed_name, 5);
        VIEW_ID_MAP.put(R.id.price_changed_price, 6);
        // Slot 7 must resolve to a MaterialTextView.
        VIEW_ID_MAP.put(com.zalvirex.showroom.R.id.title, 7);
        VIEW_ID_MAP.put(R.id.quantity_container, 8);
        VIEW_ID_MAP.put(R.id.materialTextView, 9);
        VIEW_ID_MAP.put(R.id.guideline27, 10);
        VIEW_ID_MAP.put(R.id.minus, 11);
        VIEW_ID_MAP.put(R.id.quantity, 12);
        VIEW_ID_MAP.put(R.id.plus, 13);
        VIEW_ID_MAP.put(R.id.guideLinkView, 14);
        VIEW_ID_MAP.put(R.id.list, 15);
        VIEW_ID_MAP.put(R.id.validate, 16);
        // Slot 17 is the progress indicator, the highest index, which is why the array length is
        // 18.
        VIEW_ID_MAP.put(R.id.progressBar, 17);
    }
}
