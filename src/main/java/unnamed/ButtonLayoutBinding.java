/*
 * Binds a MessageContent item to two MaterialButtons and a text view. setItem stores the item,
 * sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings later
 * reads the item and pushes its strings to the views. Every read and write of mDirtyFlags holds
 * the lock on this binding, so a flag set during a pass is kept for the next one.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

public class ButtonLayoutBinding extends ConsentsHeaderBinding  {

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2.
     */
    public long mDirtyFlags = -1;

    public ButtonLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private ButtonLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable is watched, which is why onFieldChange returns
        // false for every input.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[1]
            , (AppCompatTextView) bindings[3]
            );
        this.mconsentText.setTag(null);
        this.mmessageText.setTag(null);
        this.mtitleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Makes the first pass fill all three views even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping a pending 0x1; 0x2 alone still passes the 0x3
                // check in executeBindings.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35 is the id of the item variable; any other id is not handled and returns false.
        if (35 == variableId) {
            setItem((MessageContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable MessageContent Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 while marking the item as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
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
            // Copying and clearing under the lock means a setItem made during this pass sets fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitleCancelLabel = null;
        java.lang.String itemMessage = null;
        MessageContent item = mItem;
        java.lang.String itemTitleOkLabel = null;

        // For example, after setItem the flags are 0x1, and 0x1 & 0x3 is nonzero, so the views
        // refresh.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all three strings stay null, and null is what the views
                // receive.
                if (item != null) {
                    // read item.message
                    itemMessage = item.getText();
                    // read item.titleCancelLabel
                    itemTitleCancelLabel = item.getCancelButtonLabel();
                    // read item.titleOkLabel
                    itemTitleOkLabel = item.getButtonLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The OK label goes to mconsentText, the cancel label to mmessageText and the item
            // text to mtitleText.
            TextViewBindingAdapter.setText(this.mconsentText, itemTitleOkLabel);
            TextViewBindingAdapter.setText(this.mmessageText, itemTitleCancelLabel);
            TextViewBindingAdapter.setText(this.mtitleText, itemMessage);
        }
    }
}
