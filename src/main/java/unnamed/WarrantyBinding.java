/*
 * Data-binding implementation for the warranty screen. It maps layout ids to fixed slots, passes
 * the views it finds to BindingHolder, and writes WarrantyViewModel values into the text and
 * visibility of those views. Dirty flags track pending work: setViewModel sets bit 0x1 and
 * invalidateAll sets 0x2. executeBindings copies and clears the flags under the lock before
 * reading the model. Variable id 38 is the only one that setVariable accepts.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvirex.showroom.R;

public class WarrantyBinding extends BindingHolder {

    /**
     * Maps the ids of views without binding expressions to fixed slots 14 to 22 in the array that
     * mapBindings fills. Slots below 14 are filled by mapBindings from the layout itself.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_bar, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.toolbar_title, 16);
        sViewsWithIds.put(R.id.type, 17);
        sViewsWithIds.put(R.id.imageView8, 18);
        sViewsWithIds.put(R.id.durationLabel, 19);
        sViewsWithIds.put(R.id.view5, 20);
        sViewsWithIds.put(R.id.linkMore, 21);
        sViewsWithIds.put(R.id.warrantyWebview, 22);
    }

    /**
     * Starts with every bit set, so bindings are pending until the constructor's invalidateAll
     * sets the value to 0x2.
     */
    public long dirtyFlags = -1L;

    public WarrantyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the size of the bindings array, one slot for each index from 0 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    private WarrantyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type BindingHolder's constructor expects, in its order,
        // and a slot holding another type throws ClassCastException. The root ConstraintLayout in
        // slot 0 is not passed on; it only has its tag cleared below.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[14], (AppCompatTextView) bindings[5],
            (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[3],
            (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[6],
            (AppCompatTextView) bindings[8], (ConstraintLayout) bindings[2],
            (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[19],
            (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[9],
            (AppCompatImageView) bindings[18], (AppCompatTextView) bindings[13],
            (FrameLayout) bindings[21], (AppCompatTextView) bindings[1],
            (AppCompatTextView) bindings[10], (Toolbar) bindings[15], (TextView) bindings[16],
            (AppCompatTextView) bindings[17], (View) bindings[20], (WebView) bindings[22]);
        // Tags are cleared on the bound views and on the root layout in slot 0 before setRootTag
        // tags the root with this binding.
        this.price.setTag(null);
        this.oldPrice.setTag(null);
        this.discount.setTag(null);
        this.brand.setTag(null);
        this.size.setTag(null);
        this.label.setTag(null);
        this.container.setTag(null);
        this.subtitle.setTag(null);
        this.badge.setTag(null);
        this.note.setTag(null);
        this.unit.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.shipping.setTag(null);
        this.stock.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is an explicit full invalidation. executeBindings tests the mask 0x3, so it
            // treats this the same as a model change.
            dirtyFlags = 0x2L;
        }
        // Called outside the lock, so the rebind request does not hold this binding's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from the model or from invalidateAll, means a rebind is still
            // owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 38 is the id of the viewModel variable; any other id returns false and changes nothing.
        if (38 == variableId) {
            setViewModel((WarrantyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WarrantyViewModel ViewModel) {
        // The model is assigned before the flag is set, so a bind that takes the flag reads the
        // new model.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of property 38 and then requests a rebind, which runs later rather
        // than inside this call.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change notice returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        // The locals start as null or false, so a null view model binds nulls and false values to
        // every view below.
        long dirtyFlags;
        String javaLangStringViewModelContactLabel = null;
        String javaLangStringViewModelEndSparePartsDate = null;
        java.lang.String javaLangStringViewModelPerimeter = null;
        java.lang.String javaLangStringViewModelAvailableSpareParts = null;
        boolean viewModelHasContact = false;
        java.lang.String javaLangStringViewModelContactName = null;
        java.lang.String javaLangStringViewModelContactWebsite = null;
        java.lang.String javaLangStringViewModelContactEmail = null;
        java.lang.String javaLangStringViewModelLegalWarranty = null;
        java.lang.String javaLangStringViewModelContactAddress = null;
        boolean viewModelHasEndSparePartsDate = false;
        java.lang.String javaLangStringViewModelContactPhone = null;
        // The flags are copied and reset under the lock. A change that arrives during binding sets
        // them again, which causes another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WarrantyViewModel viewModel = this.viewModel;
        // Either bit 0x1 or 0x2 triggers a read of every property, because no finer-grained bits
        // exist.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.perimeter
                javaLangStringViewModelPerimeter = viewModel.getPerimeter();
                // read viewModel.hasContact
                viewModelHasContact = viewModel.getHasContact();
                // read viewModel.hasEndSparePartsDate
                viewModelHasEndSparePartsDate = viewModel.getHasEndSparePartsDate();
                // read viewModel.contactAddress
                javaLangStringViewModelContactAddress = viewModel.getContactAddress();
                // read viewModel.contactPhone
                javaLangStringViewModelContactPhone = viewModel.getContactPhone();
                // read viewModel.contactWebsite
                javaLangStringViewModelContactWebsite = viewModel.getContactWebsite();
                // read viewModel.contactEmail
                javaLangStringViewModelContactEmail = viewModel.getContactEmail();
                // read viewModel.legalWarranty
                javaLangStringViewModelLegalWarranty = viewModel.getLegalWarranty();
                // read viewModel.endSparePartsDate
                javaLangStringViewModelEndSparePartsDate = viewModel.getEndSparePartsDate();
                // read viewModel.availableSpareParts
                javaLangStringViewModelAvailableSpareParts = viewModel.getAvailableSpareParts();
                // read viewModel.contactLabel
                javaLangStringViewModelContactLabel = viewModel.getContactLabel();
                // read viewModel.contactName
                javaLangStringViewModelContactName = viewModel.getContactName();
            }
        }
        // The same mask applies, so every view is updated together. For example, after
        // setViewModel the flags are 0x1, 0x1 & 0x3 is 1, and each view is written.
        if ((dirtyFlags & 0x3L) != 0) {
            // price gets the contact address, oldPrice the email, size the phone and label the
            // website, all through ViewBindings2.bindText. The remaining texts go through
            // TextViewBindingAdapter.setText.
            ViewBindings2.bindText(this.price, javaLangStringViewModelContactAddress);
            ViewBindings2.bindText(this.oldPrice, javaLangStringViewModelContactEmail);
            TextViewBindingAdapter.setText(this.discount, javaLangStringViewModelContactLabel);
            TextViewBindingAdapter.setText(this.brand, javaLangStringViewModelContactName);
            ViewBindings2.bindText(this.size, javaLangStringViewModelContactPhone);
            ViewBindings2.bindText(this.label, javaLangStringViewModelContactWebsite);
            // container follows hasContact, while subtitle, note and stock all take
            // hasEndSparePartsDate.
            ViewBindings2.setVisible(this.container, viewModelHasContact);
            ViewBindings2.setVisible(this.subtitle, viewModelHasEndSparePartsDate);
            TextViewBindingAdapter.setText(this.badge, javaLangStringViewModelEndSparePartsDate);
            ViewBindings2.setVisible(this.note, viewModelHasEndSparePartsDate);
            TextViewBindingAdapter.setText(this.unit, javaLangStringViewModelLegalWarranty);
            TextViewBindingAdapter.setText(this.shipping, javaLangStringViewModelPerimeter);
            // stock has its visibility tied to hasEndSparePartsDate and its text set to
            // availableSpareParts.
            ViewBindings2.setVisible(this.stock, viewModelHasEndSparePartsDate);
            TextViewBindingAdapter.setText(this.stock, javaLangStringViewModelAvailableSpareParts);
        }
    }

}
