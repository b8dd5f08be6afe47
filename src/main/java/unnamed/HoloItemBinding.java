/*
 * Holds the views of a card item: picture, label, foreground view, arrow and sub-item list. They
 * are found once through mapBindings and handed to the base class. There are no variables or
 * observed fields, so the dirty mask only carries the single invalidation bit. executeBindings
 * clears that bit without touching any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.zalvirex.showroom.R;
import com.cybevel.holo2.exposed.HoloView;

public class HoloItemBinding extends SubItemBindingBase {


    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.picture, 1);
        VIEW_IDS.put(R.id.label, 2);
        VIEW_IDS.put(R.id.foregroundView, 3);
        VIEW_IDS.put(R.id.subItemsArrow, 4);
        // Slots 1 to 5 come from this map and slot 0 is the root card, for six slots in all.
        VIEW_IDS.put(R.id.subItems, 5);
    }

    /* Indicates when the bindings are dirty. */
    public long dirtyFlags = -1;

    public HoloItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private HoloItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Views go in the base constructor's order: card (slot 0), foreground (3), label (2),
        // picture (1), list (5), arrow (4).
        super(
                bindingComponent,
                root, 0 /* number of contained views */, (MaterialCardView) bindings[0],
                (View) bindings[3], (TextView) bindings[2],
                (HoloView) bindings[1], (RecyclerView) bindings[5],
                (AppCompatImageView) bindings[4]
        );

        this.card.setTag(null);

        super.setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 is the only bit used; it keeps hasPendingBindings true until executeBindings
            // runs.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the pending flag; no view is updated here.
            this.dirtyFlags = 0;
            return;
        }
    }

}
