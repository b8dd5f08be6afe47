package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cybevel.holo2.exposed.HoloView;

/**
 * Has no variables or observed fields; the dirty flag only tracks invalidateAll.
 */
public class ProductOneyImageLayoutBinding extends ProductOneyImageBinding {

    /**
     * -1 keeps the binding dirty until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ProductOneyImageLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no includes: slot 0 is the root, cast to HoloView.
        super(bindingComponent, root, 0, (HoloView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // With no expressions to bind, clearing the flag is the whole bind.
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted, though nothing is stored.
        return true;
    }
}
