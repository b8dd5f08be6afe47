package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.zalvirex.showroom.R;
import com.cybevel.holo2.exposed.HoloView;

/**
 * item_delivery_choice's binding: the option's name, shipping date and price are written when the
 * item is set, and the radio button follows the selection.
 */
public class DeliveryOptionBinding extends ItemCardBinding {
    @Nullable
    public static final SparseIntArray sViewIdMap;
    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.badgeBarrier, 1);
        sViewIdMap.put(R.id.badgeText, 2);
        sViewIdMap.put(R.id.cardView, 3);
        sViewIdMap.put(R.id.subtitleText, 4);
        sViewIdMap.put(R.id.holoBanner, 5);
        sViewIdMap.put(R.id.leftPanel, 6);
        sViewIdMap.put(R.id.rightPanel, 7);
        sViewIdMap.put(R.id.priceText, 8);
        sViewIdMap.put(R.id.oldPriceText, 9);
        sViewIdMap.put(R.id.holoOverlay, 10);
        sViewIdMap.put(R.id.container, 11);
        sViewIdMap.put(R.id.titleText, 12);
        sViewIdMap.put(R.id.radioButton, 13);
    }

    public long mDirtyFlags = -1L;

    public DeliveryOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewIdMap));
    }

    private DeliveryOptionBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 0, (Barrier) b[1], (AppCompatTextView) b[2], (MaterialCardView) b[3],
                (AppCompatTextView) b[4], (HoloView) b[5], (LinearLayout) b[6], (LinearLayout) b[7],
                (AppCompatTextView) b[8], (AppCompatTextView) b[9], (HoloView) b[10], (ConstraintLayout) b[11],
                (AppCompatTextView) b[12], (MaterialRadioButton) b[13]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable DeliveryOptionViewModel item) {
        mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        mSelected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        titleText.setText(mItem != null ? mItem.getName() : null);
        subtitleText.setText(mItem != null ? mItem.getShippingDate() : null);
        priceText.setText(mItem != null ? mItem.getFormattedPrice() : null);
        radioButton.setChecked(Boolean.TRUE.equals(mSelected));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
