/*
 * Binds a delivery option view model and a cart state to the delivery summary screen: the relay
 * address text and its visibility, the delivery price and the total. Setters record a dirty bit (1
 * for the view model, 2 for the cart state, 4 for invalidateAll) and ask for a rebind.
 * executeBindings takes and clears those bits under the lock, then recomputes and applies only the
 * groups whose mask matches. Bit 4 belongs to both masks, so a full invalidation refreshes
 * everything.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zalvirex.showroom.R;

public class SummaryBinding extends SummaryBindingBase {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Slots 4 to 9 come from view ids; the lower slots are filled from the root and tagged
        // views, whose tags the constructor clears.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.delivery_summary_scroll_view, 4);
        viewIdMap.put(R.id.delivery_summary_info, 5);
        viewIdMap.put(R.id.delivery_summary_recyclerview, 6);
        viewIdMap.put(R.id.delivery_summary_delivery_price_txt, 7);
        viewIdMap.put(R.id.delivery_summary_total_price_txt, 8);
        viewIdMap.put(R.id.delivery_summary_validate, 9);
    }

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 4.
     */
    public long dirtyFlags = -1L;

    public SummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots in all, indices 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }

    private SummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[5]
                , (RecyclerView) bindings[6]
                , (AppCompatTextView) bindings[1]
                , (NestedScrollView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[8]
                , (MaterialButton) bindings[9]
                , (CoordinatorLayout) bindings[0]);
        this.deliveryPriceValue.setTag(null);
        this.relayAddressText.setTag(null);
        this.totalPriceValue.setTag(null);
        this.summaryLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 10 and 3 are the binding ids of the view model and the cart state; any other id returns
        // false, and a value of the wrong type fails the cast.
        if (10 == variableId) {
            setViewModel((DeliveryOptionViewModel) variable);
        } else if (3 == variableId) {
            setCartState((CartState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeliveryOptionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 reruns only the 0x5 groups, the address text and its visibility.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setCartState(@Nullable CartState cartState) {
        this.cartState = cartState;
        synchronized (this) {
            // Bit 2 reruns only the 0x6 groups, the two price texts.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means changes made during this pass set
        // fresh bits and trigger another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModeldeliveryAddressInfo = null;
        boolean viewModelisRelayAddressPresent = false;
        DeliveryOptionViewModel viewModel = this.viewModel;
        CartState cartState = this.cartState;
        java.lang.String cartStateformattedTotal = null;
        java.lang.String cartStateformattedDeliveryPrice = null;

        // 0x5 matches bit 1 or bit 4; for example, flags of 2 alone skip this block.
        if ((dirtyFlags & 0x5L) != 0) {


            // With a null view model the defaults, false and null, hide the address and clear its
            // text.
            if (viewModel != null) {
                // read viewModel.isRelayAddressPresent
                viewModelisRelayAddressPresent = viewModel.getHasAddress();
                // read viewModel.selectedRelayAddressViewModel
                RelayAddressViewModel viewModelSelectedRelayAddressViewModel = viewModel.getRelayAddress();


                if (viewModelSelectedRelayAddressViewModel != null) {
                    // read viewModel.selectedRelayAddressViewModel.relayAddress
                    DeliveryAddress2 viewModelRelayAddress = viewModelSelectedRelayAddressViewModel.getAddress();

                    if (viewModelRelayAddress != null) {
                        // read viewModel.selectedRelayAddressViewModel.relayAddress.deliveryAddressInfo
                        viewModeldeliveryAddressInfo = viewModelRelayAddress.getSummary();
                    }
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {


            // With a null cart state both prices are set to null, clearing the texts.
            if (cartState != null) {
                // read cartState.formattedTotal
                cartStateformattedTotal = cartState.getTotalText();
                // read cartState.formattedDeliveryPrice
                cartStateformattedDeliveryPrice = cartState.getShippingText();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryPriceValue, cartStateformattedDeliveryPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalPriceValue, cartStateformattedTotal);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Visibility follows getHasAddress alone, even when the summary text is null.
            ViewBindings2.setVisible(this.relayAddressText, viewModelisRelayAddressPresent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.relayAddressText, viewModeldeliveryAddressInfo);
        }
    }

}
