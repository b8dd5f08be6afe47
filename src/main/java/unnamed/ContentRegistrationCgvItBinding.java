package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.zalvirex.showroom.R;
import com.zalvirex.showroom.androidviewmodels.AuthenticationAndroidViewModel;

/**
 * Binding of content_authentication_registration_cgv, layout-it folder: the same box and label as
 * the default (AuthenticationBinding), the box two-way bound to the view model's loginEnabled.
 */
public class ContentRegistrationCgvItBinding extends CgvCheckboxesBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cgv_policy_text, 2);
    }

    private final InverseBindingListener checkedListener = () -> {
        AuthenticationAndroidViewModel viewModel = mViewModel;
        if (viewModel != null && viewModel.loginEnabled != null) {
            viewModel.loginEnabled.setValue(cgvCheckBox.isChecked());
        }
    };

    public ContentRegistrationCgvItBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ContentRegistrationCgvItBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (MaterialCheckBox) bindings[1], (AppCompatTextView) bindings[2], null, null, null, null);
        cgvCheckBox.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable AuthenticationAndroidViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        if (35 == variableId) {
            setViewModel((AuthenticationAndroidViewModel) variable);
            return true;
        }
        return false;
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
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Boolean> loginEnabled = mViewModel != null ? mViewModel.loginEnabled : null;
            updateLiveDataRegistration(0, loginEnabled);
            CompoundButtonBindingAdapter.setChecked(cgvCheckBox, safeUnbox(loginEnabled != null ? loginEnabled.getValue() : null));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            CompoundButtonBindingAdapter.setListeners(cgvCheckBox, null, checkedListener);
        }
    }

    private long mDirtyFlags = -1L;
}
