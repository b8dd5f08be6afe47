package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cybevel.omega.exposed.UnderlinedTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zalvirex.showroom.R;

public class DeliveryAddressesContainerBinding extends ButtonCardBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonContainer, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.subtitleText, 3);
        sViewsWithIds.put(R.id.descriptionText, 4);
        sViewsWithIds.put(R.id.actionButton, 5);
        sViewsWithIds.put(R.id.footer, 6);
    }

    public DeliveryAddressesContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DeliveryAddressesContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The footer is the included item_delivery_addresses_info, bound through its own mapper entry.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[5]
            , (MaterialCardView) bindings[0]
            , (LinearLayout) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (UnderlinedTextView) bindings[4]
            , (DeliveryAddressInfoBinding) DataBindingUtil.bind((View) bindings[6])
            , (AppCompatTextView) bindings[3]
            , root
            );
        ((MaterialCardView) bindings[0]).setTag(null);
        setContainedBinding(this.footer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            variableSet = false;
            return variableSet;
    }

    @Override
    public void setItem(@Nullable DeliveryAddress2 item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A set address (bit 2): its name, the person and the address lines. The map screen, which sets
        // no address, writes the title itself.
        if ((dirtyFlags & 0x2L) != 0) {
            DeliveryAddress2 item = this.item;
            TextViewBindingAdapter.setText(this.titleText, item != null ? item.getLabel() : null);
            TextViewBindingAdapter.setText(this.subtitleText, item != null ? item.getFullName() : null);
            TextViewBindingAdapter.setText(this.descriptionText, item != null ? item.getSummary() : null);
        }
        // A set enabled (bit 4) turns the card's action on or off.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setEnabled(ViewDataBinding.safeUnbox(this.enabled));
        }
        executeBindingsOn(footer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
