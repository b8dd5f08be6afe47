/*
 * Locates the views of a product detail card and passes them to the base class: image list,
 * picture search image, pager indicator, pictogram list, sizes, name, favorite toggle, sale name,
 * key points, purchase button and availability. An included price layout, when present, is bound
 * on its own view. There are no variables or observed fields, so the dirty mask is a single bit.
 * invalidateAll sets that bit and executeBindings clears it without updating any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zalvirex.showroom.R;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;
import com.cybevel.omega.exposed.CheckableLottieAnimationView;

public class ProductDetailBinding extends ProductDetailBindingBase {


    @Nullable
    public static final SparseIntArray VIEW_IDS;

    /* Indicates when the bindings are dirty. */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS = new SparseIntArray();
        // Slots 3 to 15 come from this map; slot 0 is the root card, 1 the inner ConstraintLayout
        // and 2 the price layout, for 16 slots in all.
        VIEW_IDS.put(R.id.images, 3);
        VIEW_IDS.put(R.id.pictureSearch, 4);
        VIEW_IDS.put(R.id.indicator, 5);
        VIEW_IDS.put(R.id.pictos, 6);
        VIEW_IDS.put(R.id.guideline, 7);
        VIEW_IDS.put(R.id.sizes, 8);
        VIEW_IDS.put(R.id.name, 9);
        VIEW_IDS.put(R.id.barrierBelowName, 10);
        VIEW_IDS.put(R.id.favorite, 11);
        VIEW_IDS.put(R.id.saleName, 12);
        VIEW_IDS.put(R.id.keyPoints, 13);
        VIEW_IDS.put(R.id.purchase, 14);
        VIEW_IDS.put(R.id.availability, 15);
    }

    public ProductDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, VIEW_IDS));
    }

    private ProductDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Argument order differs from slot order: availability (slot 15) comes first and the card
        // (slot 0) third. Each cast must stay with its argument position.
        super(bindingComponent, root, 0 /* number of contained views */, (AppCompatTextView) bindings[15], (Barrier) bindings[10],
                (MaterialCardView) bindings[0], (CheckableLottieAnimationView) bindings[11], (Guideline) bindings[7],
                (RecyclerView) bindings[3], (IndefinitePagerIndicator) bindings[5], (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[9], (RecyclerView) bindings[6], (ImageView) bindings[4],
                (MaterialButton) bindings[14], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[8]);

        this.card.setTag(null);

        ((ConstraintLayout) bindings[1]).setTag(null);

        // Slot 2 is null when the layout has no price view; otherwise it is bound with
        // PriceBinding, and the returned binding is not kept.
        if (bindings[2] != null) {
            PriceBinding.bind((View) bindings[2]);
        }

        super.setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Returns false for every field because none is observed, so no change can dirty this
        // binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts every variable id as set but stores nothing.
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag, so hasPendingBindings stays false until the next
            // invalidateAll.
            this.dirtyFlags = 0;
            return;
        }
    }

}
