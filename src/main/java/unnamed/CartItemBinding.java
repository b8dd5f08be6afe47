/*
 * Data-binding class for a cart row that shows a CartVP's name in nameTextView. The bit mask in
 * dirtyFlags records what must be rebound: setVariable sets 0x1 when the cartVP variable (id 5) is
 * assigned, and invalidateAll sets 0x2. executeBindings takes the mask and clears it under the
 * object lock before writing the text. Both setters call requestRebind, so the view is updated
 * later rather than inside the setter.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvirex.showroom.R;
import com.cybevel.core.api.models.CartVP;

public class CartItemBinding extends CartItemViewBinding {

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.imageView2, 2);
    }

    /**
     * Starts at -1 so every bit is set and the binding counts as pending from creation;
     * invalidateAll then replaces it with 0x2.
     */
    public long dirtyFlags = -1;

    public CartItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapViews(bindingComponent, root));
    }

    private CartItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] views) {
        super(bindingComponent, root, 0, (AppCompatImageView) views[2], (AppCompatTextView) views[1]);
        ((LinearLayout) views[0]).setTag(null);
        this.nameTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private static Object[] mapViews(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of view slots; the private constructor reads indexes 0 to 2 of the
        // result.
        return ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_ID_MAP);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a setVariable on another thread either
        // lands in this pass or sets a fresh bit for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final CartVP localVariable = this.cartVP;
        String nameValue = null;

        // 0x3 covers both the variable bit and the invalidate bit, so the text is rewritten after
        // either; with a null cartVP the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (localVariable != null) {
                // read cartVP.name
                nameValue = localVariable.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameTextView, nameValue);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false and changes nothing.
        if (5 == variableId) {
            this.cartVP = (CartVP) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so field changes never
        // trigger a rebind.
        return false;
    }

}
