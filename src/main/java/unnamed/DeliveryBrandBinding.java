/*
 * Concrete data binding that shows a DeliveryBrandViewData's brand name in a text view. setItem
 * stores the item, sets dirty bit 0x1 and requests a rebind. executeBindings later takes and
 * clears the dirty flags under the object lock and, when bit 0x1 or 0x2 was set, writes the brand
 * name into the text view, or null when there is no item. invalidateAll sets 0x2 so the next pass
 * rebinds the text.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.zalvirex.showroom.R;

public class DeliveryBrandBinding extends BindingBase {
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    public long mDirtyFlags = -1L;

    public static final @Nullable SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings fills a three-slot array: the constructor casts slot 0 to the root layout,
        // slot 1 to the text view and slot 2, found through this id, to the card view.
        sViewsWithIds.put(R.id.deliveryBrandcv, 2);
    }

    public DeliveryBrandBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                null, sViewsWithIds));
    }

    private DeliveryBrandBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                 Object[] bindings) {
        // After mapping, the tags on the text view and the root layout are cleared, setRootTag
        // marks the root, and invalidateAll schedules the first bind.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (MaterialCardView) bindings[2]); this.textView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable DeliveryBrandViewData item) {
        this.mItem = item;
        synchronized(this) { mDirtyFlags |= 0x1L; }
        // Notifies with id 8, the same id that setVariable accepts for the item.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Reading and clearing happen under the same lock that setItem and invalidateAll use, so a
        // flag set after this point survives for the next pass.
        long dirtyFlags; synchronized(this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        DeliveryBrandViewData item = this.mItem; String brandName = null;
        // Mask 0x3 covers both the item bit and the invalidate-all bit; for example, flags of 0x2
        // right after invalidateAll still rebind the text.
        long item0 = dirtyFlags & 0x3L;
        if (item0 != 0) { if (item != null) { brandName = item.getBrandName(); } }
        if (item0 != 0) { TextViewBindingAdapter.setText(this.textView, brandName); }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) { if (mDirtyFlags != 0) { return true; } }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x2L; }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) { boolean variableSet = true;
        // Any other id returns false and changes nothing; a variable of the wrong type throws
        // ClassCastException.
        if (8 == variableId) { setItem((DeliveryBrandViewData) variable); }
        else { variableSet = false; }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
