/*
 * Data binding for a delivery product row that pushes two variables, a nullable highlight flag and
 * an AlertItem, into its views. Each setter stores its value, ORs a bit into dirtyFlags, notifies
 * the property id and requests a rebind. executeBindings snapshots and clears the bits under the
 * lock, then refreshes only the views whose mask overlaps them. The highlight flag drives card
 * elevation and overlay visibility, and the item drives the price, old price and size texts.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public class DeliveryProductBinding extends DeliveryProductBindingBase  {

    /**
     * Only four views are mapped here, at slots 6 to 9; slots 1 to 5 and the root at 0 are filled
     * by mapBindings from the views' own tags, which gives an array size of 10.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.deliveryProductPicture, 6);
        viewIdMap.put(R.id.deliveryProductName, 7);
        viewIdMap.put(R.id.deliveryProductQuantity, 8);
        viewIdMap.put(R.id.deliveryPriceBarrier, 9);
    }

    public DeliveryProductBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }
    private DeliveryProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.cybevel.holo2.exposed.HoloView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.view.View) bindings[5]
            );
        // The tags that mapBindings read from these bound views are cleared once the array is
        // built.
        this.priceView.setTag(null);
        this.oldPriceText.setTag(null);
        this.sizeLabelView.setTag(null);
        this.productCard.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.overlayView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-invalidation bit; it overlaps both masks, 0x5 and 0x6, used in
                // executeBindings, so every bound view is refreshed on the next pass.
                dirtyFlags = 0x4L;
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
        // Ids 14 and 12 are the highlighted and productInfo variables; any other id is ignored and
        // reported as not set.
        if (14 == variableId) {
            setHighlighted((Boolean) variable);
        }
        else if (12 == variableId) {
            setProductInfo((AlertItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHighlighted(@Nullable Boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized(this) {
            // Bit 0x1 makes the next pass touch only the elevation and overlay views.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setProductInfo(@Nullable AlertItem ProductInfo) {
        this.mProductInfo = ProductInfo;
        synchronized(this) {
            // Bit 0x2 makes the next pass touch only the three text views and the old-price
            // visibility.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags under the lock means a setter that runs meanwhile leaves
        // its bit for a later pass, so the bit is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean highlighted = mHighlighted;
        java.lang.String productInfoSizeLabel = null;
        boolean productInfoHasShopPrice = false;
        java.lang.String productInfoShopPrice = null;
        float cardElevation = 0f;
        java.lang.String productInfoPrice = null;
        boolean notHighlighted = false;

        // safeUnbox turns a null highlight into false, so an unset flag behaves as not
        // highlighted.
        boolean highlightedBoolean = ViewDataBinding.safeUnbox(highlighted);
        AlertItem productInfo = mProductInfo;

        // Example: after setHighlighted(true) only 0x1 is set; 0x1 & 0x5 is nonzero, so elevation
        // and overlay are recomputed, while 0x1 & 0x6 is zero and the texts keep their old values.
        if ((dirtyFlags & 0x5L) != 0) {

            if((dirtyFlags& 0x5L) != 0) {
                if(highlightedBoolean) {
                                    dirtyFlags |= 0x10L;
                } else {
                                    dirtyFlags |= 0x8L;
                }
            }
            if(highlightedBoolean) {
                // Elevation is read from a dimension resource only when the row is highlighted;
                // otherwise it stays 0.
                cardElevation = this.productCard.getResources().getDimension(R.dimen.delivery_cv_elevation);
            }
            notHighlighted = !highlightedBoolean;
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // A null item leaves every text null and the shop-price flag false, so the texts
                // are set to null and setVisible gets false for the old price.
                if (productInfo != null) {
                    // read productInfo.sizeLabel
                    productInfoSizeLabel = productInfo.getSizeLabel();
                    // read productInfo.price
                    productInfoPrice = productInfo.getPrice();
                    // read productInfo.shopPrice
                    productInfoShopPrice = productInfo.getShopPrice();
                    // read productInfo.hasShopPrice
                    productInfoHasShopPrice = productInfo.getHasShopPrice();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, productInfoPrice);
            ViewBindings2.setVisible(this.oldPriceText, productInfoHasShopPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPriceText, productInfoShopPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeLabelView, productInfoSizeLabel);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.productCard.setCardElevation(cardElevation);
            ViewBindings2.setVisible(this.overlayView, notHighlighted);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): highlighted
        flag 1 (0x2L): productInfo
        flag 2 (0x4L): null
        flag 3 (0x8L): highlighted == false
        flag 4 (0x10L): highlighted == true
        flag mapping end*/
}
