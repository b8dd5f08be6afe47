/*
 * Data binding for a sale selector row whose single variable, an MPCartAdvantageSale, supplies the
 * text of labelView. setSaleLabel stores the value and sets bit 0x1, and invalidateAll sets bit
 * 0x2. executeBindings takes and clears the bits under the lock and rewrites the label whenever
 * either bit is present.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.cybevel.core.exposed.models.MPCartAdvantageSale;
import com.zalvirex.showroom.R;

public class SaleSelectorBinding extends SaleSelectorBindingBase  {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Only the image view is mapped, at slot 2; the root at slot 0 and labelView at slot 1
        // come from their tags, so the array holds 3 slots.
        viewIdMap.put(R.id.sale_selector, 2);
    }

    public SaleSelectorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private SaleSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.labelView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 28 is the saleLabel variable; other ids are ignored and reported as not set.
        if (28 == variableId) {
            setSaleLabel((MPCartAdvantageSale) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSaleLabel(@Nullable MPCartAdvantageSale SaleLabel) {
        this.mSaleLabel = SaleLabel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of property 28 are notified before the rebind is requested.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MPCartAdvantageSale saleLabel = mSaleLabel;
        java.lang.String saleLabelName = null;

        // Mask 0x3 covers both bits, so the first pass after invalidateAll also sets the text.
        // Example: setSaleLabel(null) sets 0x1, the name stays null, and the label text is set to
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (saleLabel != null) {
                    // read saleLabel.name
                    saleLabelName = saleLabel.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, saleLabelName);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): saleLabel
        flag 1 (0x2L): null
        flag mapping end*/
}
