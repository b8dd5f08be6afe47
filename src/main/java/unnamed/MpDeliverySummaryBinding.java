package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * item_mp_delivery_summary: the seller's name, brand, shipping date and delivery price of one
 * DeliveryInfo.
 */
public class MpDeliverySummaryBinding extends DeliverySummaryBinding {
    private long mDirtyFlags = -1L;

    public MpDeliverySummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private MpDeliverySummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        nameText.setTag(null);
        brandText.setTag(null);
        shippingDateText.setTag(null);
        priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setSummary(@Nullable DeliveryInfo summary) {
        mSummary = summary;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) return;
        DeliveryInfo summary = mSummary;
        TextViewBindingAdapter.setText(nameText, summary != null ? summary.getName() : null);
        TextViewBindingAdapter.setText(brandText, summary != null ? summary.getBrand() : null);
        TextViewBindingAdapter.setText(shippingDateText, summary != null ? summary.getShippingDate() : null);
        TextViewBindingAdapter.setText(priceText, summary != null ? summary.getFormattedPrice() : null);
    }
}
