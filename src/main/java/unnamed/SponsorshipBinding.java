/*
 * Binds the sponsorship fragment layout to two variables, a SponsorsState view model and a loading
 * flag, plus an included empty-view binding held as header. Each setter stores its value, sets a
 * dirty bit, notifies and requests a rebind. executeBindings then snapshots and clears the bits
 * and updates only the views whose bits were set. Bit 0x1 marks an included-binding change, 0x2
 * the view model, 0x4 loading and 0x8 a full invalidation, so mask 0xa means view model or all and
 * 0xc means loading or all.
 */
package unnamed;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvirex.showroom.R;
import com.cybevel.holo2.exposed.HoloView;

public class SponsorshipBinding extends FragmentSponsorshipBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {

        // The include sits under slot 0, the root, and its binding fills slot 5. The 23 matches
        // the slot count given to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(23);
        INCLUDES.setIncludes(
                0,
                new String[]{"sponsorship_empty_view"},
                new int[]{5},
                new int[]{R.layout.sponsorship_empty_view}
        );

        // Slots 1 to 5 are filled from layout tags and the include, so the id map starts at 6.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 6);
        VIEW_IDS.put(R.id.background, 7);
        VIEW_IDS.put(R.id.copy_button, 8);
        VIEW_IDS.put(R.id.share, 9);
        VIEW_IDS.put(R.id.sponsorship_header, 10);
        VIEW_IDS.put(R.id.sponsorship_info, 11);
        VIEW_IDS.put(R.id.sponsorship_share_description, 12);
        VIEW_IDS.put(R.id.sponsorship_summary, 13);
        VIEW_IDS.put(R.id.sponsorship_amount_won_text, 14);
        VIEW_IDS.put(R.id.sponsorship_amount_won, 15);
        VIEW_IDS.put(R.id.sponsorship_sponsor_number_text, 16);
        VIEW_IDS.put(R.id.sponsorship_gift, 17);
        VIEW_IDS.put(R.id.sponsorship_gift_description, 18);
        VIEW_IDS.put(R.id.sponsorship_gift_description_bis, 19);
        VIEW_IDS.put(R.id.sponsorship_detail_sponsor_text, 20);
        VIEW_IDS.put(R.id.sponsorship_summary_container_divider, 21);
        VIEW_IDS.put(R.id.progressBar, 22);
    }

    public long dirtyFlags = -1;

    public SponsorshipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, INCLUDES, VIEW_IDS));
    }

    private SponsorshipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {

        // The 1 reserves one observed local field, and that field's id is the one onFieldChange
        // checks.
        super(
                bindingComponent,
                root,
                1,
                (View) bindings[7],
                null,
                null,
                null,
                (NestedScrollView) bindings[1],
                (MaterialButton) bindings[8],
                null,
                null,
                null,
                (CircularProgressIndicator) bindings[22],
                (CoordinatorLayout) bindings[0],
                (MaterialButton) bindings[9],
                (TextView) bindings[15],
                (TextView) bindings[14],
                null,
                (TextView) bindings[2],
                null,
                (TextView) bindings[20],
                (SponsorshipEmptyViewBinding) bindings[5],
                (TextView) bindings[17],
                (TextView) bindings[18],
                (TextView) bindings[19],
                (HoloView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (TextView) bindings[3],
                (TextView) bindings[16],
                (TextView) bindings[13],
                (Group) bindings[4],
                (View) bindings[21],
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                (Toolbar) bindings[6]
        );

        this.scrollView.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.bodyText.setTag(null);
        // Links header to this binding, so header's rebind requests are routed through this one.
        setContainedBinding(header);
        this.detailText.setTag(null);
        this.group.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {

        this.loading = loading;

        synchronized(this) {
            // Bit 0x4 is tested only through mask 0xc, so only the two visibility updates run
            // again.
            dirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SponsorsState viewModel) {

        this.viewModel = viewModel;

        synchronized(this) {
            // Bit 0x2 falls within mask 0xa, which reruns the code text, the sponsored-number text
            // and the group visibility.
            dirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // 33 is the view model variable, 15 the loading flag
        if (33 == variableId) {
            setViewModel((SponsorsState) variable);
        } else if (15 == variableId) {
            setLoading((Boolean) variable);
        } else {
            return false;
        }

        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included empty-view binding, is observed. fieldId 0 sets bit
        // 0x1, which keeps hasPendingBindings true until the next pass clears it; the masks 0xa
        // and 0xc do not include 0x1.
        if (localFieldId != 0) {
            return false;
        }
        SponsorshipEmptyViewBinding emptyView = (SponsorshipEmptyViewBinding) object;
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {

        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included binding so both share the same owner.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
            // 0x8 alone matches both masks, so a full pass refreshes every bound view. header is
            // invalidated too, so its own pass is pending as well.
            this.dirtyFlags = 0x8l;
        }

        header.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        if (header.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;
        // Reads and clears the bits under one lock. A setter that runs during this pass then sets
        // bits for the next pass instead of losing them.
        synchronized(this) {

            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }

        SponsorsState viewModel = this.viewModel;
        Boolean loading = this.loading;

        String stringValueOfSponsoredNumber = null;
        boolean hasBa = false;
        SpannableString code = null;
        Integer sponsoredNumber = null;

        boolean notLoading = false;

        // For example, if setViewModel is the only call since the last pass, the flags are 0x2.
        // Then 0x2 & 0xa is nonzero and 0x2 & 0xc is zero, so only the text and group views
        // update.
        if ((dirtyFlags & 0xaL) != 0) {
            if (viewModel != null) {
                code = viewModel.getCode();
                sponsoredNumber = viewModel.getSponsoredNumber();
                hasBa = viewModel.getHasBa();
            }
            // safeUnbox turns a null number into 0. With a null view model, the detail text
            // becomes "0", the body text is set to null and the group gets hasBa false.
            stringValueOfSponsoredNumber = String.valueOf(ViewDataBinding.safeUnbox(sponsoredNumber));
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // A null loading flag unboxes to false, which makes notLoading true. The scroll view
            // then gets visible true and the header root gets false.
            notLoading = !ViewDataBinding.safeUnbox(loading);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindings2.setVisible(scrollView, notLoading);
            ViewBindings2.setVisible(header.getRoot(), ViewDataBinding.safeUnbox(loading));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(bodyText, code);
            TextViewBindingAdapter.setText(detailText, stringValueOfSponsoredNumber);
            ViewBindings2.setVisible(group, hasBa);
        }

        // Runs the included binding's pending work after this binding's views are set.
        ViewDataBinding.executeBindingsOn(header);
    }
}
