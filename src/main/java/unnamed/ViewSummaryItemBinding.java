package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvirex.showroom.R;
import com.cybevel.core.api.models.CartVP;
import com.cybevel.holo2.exposed.HoloView;

/**
 * view_summary_item: the sale's name, the option's name, description and cost; the infinity logo
 * is set by DeliverySummaryViewHolderBind.
 */
public class ViewSummaryItemBinding extends ItemDeliverySummaryBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.deliverySummaryInfinity, 5);
    }

    private long mDirtyFlags = -1L;

    public ViewSummaryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ViewSummaryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (HoloView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        brandText.setTag(null);
        titleText.setTag(null);
        contentText.setTag(null);
        costText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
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
    public void setSale(@Nullable CartVP sale) {
        mSale = sale;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setItem(@Nullable DeliveryOptionViewModel item) {
        mItem = item;
        synchronized (this) {
            mDirtyFlags |= 2L;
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
        CartVP sale = mSale;
        DeliveryOptionViewModel item = mItem;
        if ((dirtyFlags & 5L) != 0) {
            TextViewBindingAdapter.setText(brandText, sale != null ? sale.getName() : null);
        }
        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(titleText, item != null ? item.getName() : null);
            TextViewBindingAdapter.setText(contentText, item != null ? item.getDescription() : null);
            TextViewBindingAdapter.setText(costText, item != null
                    ? getRoot().getContext().getString(R.string.purchase_summary_delivery_option_fees, item.getFormattedPrice())
                    : null);
        }
    }
}
