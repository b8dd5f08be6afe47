/*
 * Keeps a checkbox and the view model's loginEnabled LiveData in step in both directions. Setters
 * and LiveData callbacks only raise bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and pushes the current value to the checkbox.
 * checkedListener carries the opposite direction, writing the checkbox state back into
 * loginEnabled. The listener is attached only on a full invalidation, which the constructor
 * triggers.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.zalvirex.showroom.R;
import com.zalvirex.showroom.androidviewmodels.AuthenticationAndroidViewModel;

@SuppressWarnings("unchecked")
public class AuthenticationBinding extends CgvCheckboxesBinding {

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // mapBindings puts the policy text view in slot 2 of the three-slot array; slot 0 is the
        // root layout and slot 1 the checkbox, which is what the constructor's casts expect.
        VIEWS_WITH_IDS.put(R.id.cgv_policy_text, 2);

    }

    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            boolean checked = cgvCheckBox.isChecked();

            // Without a view model or a LiveData the new checked state is not recorded anywhere.
            AuthenticationAndroidViewModel viewModel = AuthenticationBinding.this.mViewModel;
            boolean viewModelNonNull = viewModel != null;
            if (viewModelNonNull) {
                MutableLiveData loginEnabled = viewModel.loginEnabled;

                boolean loginEnabledNonNull = loginEnabled != null;

                if (loginEnabledNonNull) {
                    loginEnabled.setValue(checked);
                }

            }
        }
    };
    /**
     * Bit 0x1 means loginEnabled changed, 0x2 means the view model was replaced, and 0x4 means a
     * full refresh that also installs the listener; the initial -1 is overwritten by invalidateAll
     * in the constructor.
     */
    public long mDirtyFlags = -1L;

    public AuthenticationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    private AuthenticationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared: the observed loginEnabled LiveData at index 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
                , (MaterialCheckBox) bindings[1], (AppCompatTextView) bindings[2], null, null, null, null);
        this.cgvCheckBox.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only bit 0x4 still passes the 0x7 tests, so one rebind both sets the checked
            // state and installs the listener.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 35 is the variable id this binding accepts for the view model; any other id returns
        // false so the caller knows the value was not applied.
        if (35 == variableId) {
            setViewModel((AuthenticationAndroidViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AuthenticationAndroidViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 refreshes the value but not the listener: 0x2 & 0x7 = 2 passes the first
            // test, while 0x2 & 0x4 = 0 skips the listener step.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object _internal, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoginEnabledGetValue((MediatorLiveData) _internal, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoginEnabledGetValue(MediatorLiveData ViewModelLoginEnabledGetValue, int fieldId) {
        // Only fieldId 0 marks the LiveData value dirty; other ids report no change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Because the flags are copied and cleared under the lock, a change raised while this
            // method runs sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        AuthenticationAndroidViewModel ViewModel = mViewModel;
        boolean viewModelLoginEnabledGetValue = false;
        LiveData viewModelLoginEnabled = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (ViewModel != null) {

                viewModelLoginEnabled = ViewModel.loginEnabled;
            }
            // Registering a null LiveData at slot 0 replaces the previous observation, so a former
            // view model's LiveData stops notifying this binding.
            updateLiveDataRegistration(0, viewModelLoginEnabled);



            // A missing view model, LiveData or value unboxes to false, so the checkbox then shows
            // unchecked.
            viewModelLoginEnabledGetValue = ViewDataBinding.safeUnbox(viewModelLoginEnabled != null ? (Boolean) viewModelLoginEnabled.getValue() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.cgvCheckBox, viewModelLoginEnabledGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the inverse listener is supplied; the null argument means no plain
            // checked-change listener is added.
            CompoundButtonBindingAdapter.setListeners(this.cgvCheckBox, null, checkedListener);
        }
    }
}
