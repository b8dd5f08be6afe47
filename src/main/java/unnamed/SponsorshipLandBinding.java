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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.cybevel.holo2.exposed.HoloView;
import com.zalvirex.showroom.R;

/** Binding of fragment_sponsorship: the sponsorship screen, layout-land folder; the same views and variables as the default (SponsorshipBinding). */
public class SponsorshipLandBinding extends FragmentSponsorshipBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(23);
        sIncludes.setIncludes(0, new String[] {"sponsorship_empty_view"}, new int[] {5}, new int[] {R.layout.sponsorship_empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.background, 7);
        sViewsWithIds.put(R.id.copy_button, 8);
        sViewsWithIds.put(R.id.share, 9);
        sViewsWithIds.put(R.id.sponsorship_header, 10);
        sViewsWithIds.put(R.id.sponsorship_info, 11);
        sViewsWithIds.put(R.id.sponsorship_share_description, 12);
        sViewsWithIds.put(R.id.sponsorship_summary, 13);
        sViewsWithIds.put(R.id.sponsorship_amount_won_text, 14);
        sViewsWithIds.put(R.id.sponsorship_amount_won, 15);
        sViewsWithIds.put(R.id.sponsorship_sponsor_number_text, 16);
        sViewsWithIds.put(R.id.sponsorship_gift, 17);
        sViewsWithIds.put(R.id.sponsorship_gift_description, 18);
        sViewsWithIds.put(R.id.sponsorship_gift_description_bis, 19);
        sViewsWithIds.put(R.id.sponsorship_detail_sponsor_text, 20);
        sViewsWithIds.put(R.id.sponsorship_summary_container_divider, 21);
        sViewsWithIds.put(R.id.progressBar, 22);
    }

    public SponsorshipLandBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private SponsorshipLandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (View) bindings[7], null, null, null, (NestedScrollView) bindings[1],
                (MaterialButton) bindings[8], null, null, null, (CircularProgressIndicator) bindings[22],
                (CoordinatorLayout) bindings[0], (MaterialButton) bindings[9], (TextView) bindings[15],
                (TextView) bindings[14], null, (TextView) bindings[2], null, (TextView) bindings[20],
                (SponsorshipEmptyViewBinding) bindings[5], (TextView) bindings[17], (TextView) bindings[18],
                (TextView) bindings[19], (HoloView) bindings[10], (TextView) bindings[11], (TextView) bindings[12],
                (TextView) bindings[3], (TextView) bindings[16], (TextView) bindings[13], (Group) bindings[4],
                (View) bindings[21], null, null, null, null, null, null, null, null, null, (Toolbar) bindings[6]);
        scrollView.setTag(null);
        coordinatorLayout.setTag(null);
        bodyText.setTag(null);
        setContainedBinding(header);
        detailText.setTag(null);
        group.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SponsorsState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return header.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SponsorsState viewModel = this.viewModel;
        boolean loading = safeUnbox(this.loading);
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindings2.setVisible(scrollView, !loading);
            ViewBindings2.setVisible(header.getRoot(), loading);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            SpannableString code = viewModel != null ? viewModel.getCode() : null;
            TextViewBindingAdapter.setText(bodyText, code);
            TextViewBindingAdapter.setText(detailText, String.valueOf(safeUnbox(viewModel != null ? viewModel.getSponsoredNumber() : null)));
            ViewBindings2.setVisible(group, viewModel != null && viewModel.getHasBa());
        }
        executeBindingsOn(header);
    }

    private long mDirtyFlags = -1L;
}
