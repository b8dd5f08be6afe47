/*
 * Binds an OrderViewModel and a favorite flag to the views of an order row. Setters record a dirty
 * bit under the instance lock and request a rebind. executeBindings takes and clears those bits,
 * reads the model, and updates visibility, text and the media view's activated state only for the
 * groups the bits cover. The constructor maps 11 views from the layout, clears their binding tags
 * and calls invalidateAll so that the first pass refreshes everything.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Bindable;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvirex.showroom.R;
import com.zalvirex.showroom.viewmodels.OrderViewModel;
import com.cybevel.core.api.models.Order;
import com.cybevel.core.exposed.models.Sale;
import com.cybevel.holo2.exposed.HoloView;

public class OrderItemBinding2 extends OrderItemBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps views that have no binding expression to their slots in the bindings array, which
        // has 11 slots (0..10).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_title, 7);
        sViewsWithIds.put(R.id.order_chevron, 8);
        sViewsWithIds.put(R.id.order_total, 9);
        sViewsWithIds.put(R.id.divider, 10);
    }

    /**
     * Bit 0x1 marks the item as changed, 0x2 the favorite, and 0x4 a full invalidation;
     * executeBindings adds 0x8 or 0x10 for the two outcomes of hasValidId. The constructor's
     * invalidateAll replaces the all-ones start value with 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public OrderItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private OrderItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, slots 1 to 6 are the six views whose tags are cleared below, and
        // slots 7 to 10 come from sViewsWithIds.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[8], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (HoloView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[9], (View) bindings[10]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.orderMerchant.setTag(null);
        this.orderStatus.setTag(null);
        this.orderFavorite.setTag(null);
        this.orderMedia.setTag(null);
        this.orderSale.setTag(null);
        this.orderFlows.setTag(null);
        // The per-view binding tags are no longer needed once the views are mapped; setRootTag
        // stores this binding on the root so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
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
        // No observable fields are tracked (the local field count is 0), so no field change ever
        // marks this binding dirty.
        return false;
    }

    @Override
    public void setFavorite(@Nullable Boolean Favorite) {
        this.favorite = Favorite;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Ids 18 and 25 are the favorite and item variable ids, matching the checks in
        // setVariable.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable OrderViewModel Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than 25 or 18, leaving both variables unchanged.
        boolean variableSet = true;
        if (25 == variableId) {
            setItem((OrderViewModel) variable);
        } else if (18 == variableId) {
            setFavorite((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass
        // marks bits for the next pass instead of having them lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderViewModel Item = this.item;
        Boolean Favorite = this.favorite;

        boolean itemHasValidId = false;
        boolean itemHasMerchantName = false;
        boolean itemHasStatus = false;
        boolean itemHasMedias = false;
        boolean itemHasSale = false;
        boolean itemHasFlows = false;
        String itemOrderGetStatus = null;
        String itemOrderGetSaleGetName = null;
        boolean favoriteBoolean = false;
        boolean itemHasValidIdFavorite = false;

        if ((dirtyFlags & 0x7L) != 0) {

            if (Item != null) {
                // read Item.hasValidId
                itemHasValidId = Item.getHasValidId();
            }
            // Both hasValidId outcomes are recorded as bits, so the favorite unboxing below runs
            // only on the valid branch; with a null item, hasValidId stays false and 0x8 is set.
            if ((dirtyFlags & 0x7L) != 0) {
                if (itemHasValidId) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }

        // Mask 0x5 means the item changed or a full invalidation occurred; a favorite-only change
        // (0x2) skips these model reads and the text updates.
        if ((dirtyFlags & 0x5L) != 0) {

            if (Item != null) {
                // read Item.hasMedias
                itemHasMedias = Item.getHasMedias();
                // read Item.hasStatus
                itemHasStatus = Item.getHasStatus();
                // read Item.hasSale
                itemHasSale = Item.getHasSale();
                // read Item.hasMerchantName
                itemHasMerchantName = Item.getHasMerchantName();
                // read Item.hasFlows
                itemHasFlows = Item.getHasFlows();
                // read Item.order
                Order ItemOrderVar = Item.getOrder();

                if (ItemOrderVar != null) {
                    // read Item.order.getStatus()
                    itemOrderGetStatus = ItemOrderVar.getStatus();
                    // read Item.order.getSale()
                    Sale ItemOrderGetSale = ItemOrderVar.getSale();

                    if (ItemOrderGetSale != null) {
                        // read Item.order.getSale().getName()
                        itemOrderGetSaleGetName = ItemOrderGetSale.getName();
                    }
                }
            }
        }

        // 0x10 is set only when hasValidId was true, so Favorite is unboxed only then; a null
        // Favorite unboxes to false.
        if ((dirtyFlags & 0x10L) != 0) {
            // read Favorite.booleanValue()
            favoriteBoolean = ViewDataBinding.safeUnbox(Favorite);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // read Item.hasValidId ? Favorite : false
            itemHasValidIdFavorite = itemHasValidId ? favoriteBoolean : false;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindings2.setVisible(this.orderMerchant, /* Item.hasMerchantName */ itemHasMerchantName);
            ViewBindings2.setVisible(this.orderStatus, /* Item.hasStatus */ itemHasStatus);
            TextViewBindingAdapter.setText(this.orderStatus, itemOrderGetStatus);
            this.orderMedia.setActivated(/* Item.hasMedias */ itemHasMedias);
            ViewBindings2.setVisible(this.orderSale, /* Item.hasSale */ itemHasSale);
            TextViewBindingAdapter.setText(this.orderSale, itemOrderGetSaleGetName);
            ViewBindings2.setVisible(this.orderFlows, /* Item.hasFlows */ itemHasFlows);
        }
        // Worked case: setFavorite(true) with a valid item gives flags 0x2, then 0x12, so only
        // orderFavorite's visibility is updated, to visible.
        if ((dirtyFlags & 0x7L) != 0) {
        	ViewBindings2.setVisible(this.orderFavorite, /* Item.hasValidId ? Favorite : false */ itemHasValidIdFavorite);
        }
    }

}
