/*
 * Concrete binding for a price range filter screen. The constructor maps fourteen views from the
 * inflated layout and passes them, cast to their widget types, to RangeFilterBinding. The binding
 * holds no variables and evaluates no expressions, so its rebind cycle only raises and clears one
 * dirty bit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvirex.showroom.R;
import com.zalvirex.showroom.widget.RangeBar;

public class PriceFilterBindingImpl extends RangeFilterBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root CoordinatorLayout, so the thirteen ids take slots 1 to
        // 13 and mapBindings allocates 14. Adding a view needs a new slot and a larger count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.filterTitle, 3);
        sViewsWithIds.put(R.id.textFrom, 4);
        sViewsWithIds.put(R.id.priceFrom, 5);
        sViewsWithIds.put(R.id.currencyFrom, 6);
        sViewsWithIds.put(R.id.textTo, 7);
        sViewsWithIds.put(R.id.priceTo, 8);
        sViewsWithIds.put(R.id.currencyTo, 9);
        sViewsWithIds.put(R.id.priceRangebar, 10);
        sViewsWithIds.put(R.id.buttonSubmit, 11);
        sViewsWithIds.put(R.id.loadingLayout, 12);
        sViewsWithIds.put(R.id.loading, 13);
    }

    public PriceFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private PriceFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow RangeFilterBinding's parameter order. For example, slot 11
        // (buttonSubmit) goes second as a MaterialButton, and slots 5 and 8 (priceFrom, priceTo)
        // are the AppCompatEditText inputs. A wrong cast fails with ClassCastException during
        // construction.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (MaterialButton) bindings[11]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[9]
            , (TextView) bindings[3]
            , (CircularProgressIndicator) bindings[13]
            , (FrameLayout) bindings[12]
            , (AppCompatEditText) bindings[5]
            , (RangeBar) bindings[10]
            , (AppCompatEditText) bindings[8]
            , (CoordinatorLayout) bindings[0]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[7]
            , (Toolbar) bindings[2]
            );
        // Clears the tag on the root layout view, then tags root with this binding so the binding
        // can later be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks everything dirty, and any nonzero value makes hasPendingBindings
                // return true.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; every id is reported as set.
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
