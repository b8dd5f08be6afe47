/*
 * Data binding for an address row that shows fields of an AddressSummary in six text views: zip
 * and city, full name, country name, address name, phone, and shipping line. setAddress sets a
 * dirty bit and requests a rebind. executeBindings takes and clears the dirty flags under the
 * lock. When a relevant bit is set, it writes all six strings to their views, using null for
 * anything missing from the summary. The delete, edit and choose views are only mapped into the
 * bindings array and get no data.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zalvirex.showroom.R;
import com.cybevel.core.exposed.models.Address;
import com.cybevel.core.exposed.models.Country;

public class RowAddressBinding2 extends RowAddressListBinding {

    /**
     * Maps view ids to slots in the bindings array that mapBindings fills. The static block
     * assigns slots 7, 8 and 9.
     */
    @Nullable
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    /**
     * Bit 1 means the address changed and bit 2 means a full invalidation. The starting value of
     * -1 is replaced by 2 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public RowAddressBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 10 slots, indices 0 to 9, from the layout's tagged views
        // and viewIdIndices.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdIndices));
    }

    private RowAddressBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array index must match the slot mapBindings assigned. Slot 0 is the card, slot 9
        // the choose button, and slots 7 and 8 the delete and edit images.
        super(bindingComponent, root, 0, (MaterialCardView) bindings[0], (MaterialButton) bindings[9], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[5], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[8], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[3]);
        // Clears the tags that mapBindings used to locate these views.
        this.addressCard.setTag(null);
        this.zipCityText.setTag(null);
        this.fullNameText.setTag(null);
        this.countryText.setTag(null);
        this.adrNameText.setTag(null);
        this.adrPhoneText.setTag(null);
        this.shippingLineText.setTag(null);
        this.setRootTag(root);
        // Sets the flags to 2 and requests the first bind, so the views are filled even before an
        // address is set.
        this.invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero bit counts as a pending binding.
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces earlier bits. Bit 2 falls inside executeBindings' mask of
            // 3, so every view is still rebound.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Variable id 1 is the only one handled. Any other id returns false, telling the caller
        // this layout has no such variable.
        if (1 == variableId) {
            this.setAddress((AddressSummary) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setAddress(@Nullable AddressSummary address) {
        this.mAddress = address;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags.
            this.dirtyFlags |= 1L;
        }
        // Notifies observers of property 1, the same id that setVariable maps to the address.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a setAddress racing with
            // this pass sets fresh bits for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AddressSummary summary = this.mAddress;
        // Mask 3 covers both bits. Flags 1 after setAddress and flags 2 after invalidateAll both
        // give a non-zero value and trigger a rebind.
        long changed = flags & 3L;
        String zipCity = null;
        String fullName = null;
        String shippingLine = null;
        String countryName = null;
        String adrName = null;
        String adrPhone = null;
        if (changed != 0L) {
            Country country = null;
            Address address = null;
            // A null summary leaves every string null, which clears all six views.
            if (summary != null) {
                zipCity = summary.zipCity;
                fullName = summary.fullName;
                shippingLine = summary.shippingLine;
                country = summary.country;
                address = summary.address;
            }

            if (country != null) {
                countryName = country.getName();
            }

            if (address != null) {
                adrName = address.getAdrName();
                adrPhone = address.getAdrPhone();
            }
        }

        // All six views are written together, even if only one field changed.
        if (changed != 0L) {
            TextViewBindingAdapter.setText(this.zipCityText, zipCity);
            TextViewBindingAdapter.setText(this.fullNameText, fullName);
            TextViewBindingAdapter.setText(this.countryText, countryName);
            TextViewBindingAdapter.setText(this.adrNameText, adrName);
            TextViewBindingAdapter.setText(this.adrPhoneText, adrPhone);
            TextViewBindingAdapter.setText(this.shippingLineText, shippingLine);
        }

    }

    static {
        // Registers the three views that have ids but no binding expressions, at slots 7, 8 and 9.
        viewIdIndices.put(R.id.rowAddressDelete, 7);
        viewIdIndices.put(R.id.rowAddressEdit, 8);
        viewIdIndices.put(R.id.rowAddressChoose, 9);
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind here.
        return false;
    }
}
