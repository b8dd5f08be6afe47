/*
 * Binds an AuthenticationAndroidViewModel to two checkboxes in both directions. executeBindings
 * copies the registerEnabled and facebookEnabled LiveData values into cgvCheckBox and cguCheckBox,
 * and the two InverseBindingListeners write each box's checked state back into the matching
 * MutableLiveData. mDirtyFlags is guarded by synchronized(this) and records what changed.
 * setViewModel, LiveData callbacks routed through onFieldChange, and invalidateAll each set a bit
 * and request a rebind, and executeBindings refreshes only the views whose bits are set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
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

public class AuthenticationFragmentBinding extends CgvCheckboxesBinding {

    /**
     * Runs when cgvCheckBox changes, once executeBindings has attached it on a full rebind. It
     * writes the new state into viewModel.registerEnabled and does nothing while the view model or
     * that LiveData is null.
     */
    public InverseBindingListener checkBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cgvCheckBox.isChecked()
            //         is viewModel.registerEnabled.getValue()
            boolean registerEnabled = cgvCheckBox.isChecked();
            AuthenticationAndroidViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            if (viewModel != null) {
                viewModelJavaLangObjectNull = true;
            }
            if (viewModelJavaLangObjectNull) {

                MutableLiveData<Boolean> viewModelRegisterEnabled = viewModel.registerEnabled;

                boolean viewModelRegisterEnabledJavaLangObjectNull = false;
                if (viewModelRegisterEnabled != null) {
                    viewModelRegisterEnabledJavaLangObjectNull = true;
                }
                if (viewModelRegisterEnabledJavaLangObjectNull) {

                    // This binding also observes the LiveData, so the write comes back as flag 0x2
                    // and sets the box again. CompoundButtonBindingAdapter.setChecked skips an
                    // unchanged value, so the round trip does not loop.
                    viewModelRegisterEnabled.setValue(((registerEnabled)));
                }
            }
        }
    };
    /**
     * Same pattern, but cguCheckBox's state goes into viewModel.facebookEnabled.
     */
    public InverseBindingListener policyCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cguCheckBox.isChecked()
            //         is viewModel.facebookEnabled.getValue()
            boolean facebookEnabled = cguCheckBox.isChecked();
            AuthenticationAndroidViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            if (viewModel != null) {
                viewModelJavaLangObjectNull = true;
            }
            if (viewModelJavaLangObjectNull) {

                MutableLiveData<Boolean> viewModelFacebookEnabled = viewModel.facebookEnabled;

                boolean viewModelFacebookEnabledJavaLangObjectNull = false;
                if (viewModelFacebookEnabled != null) {
                    viewModelFacebookEnabledJavaLangObjectNull = true;
                }
                if (viewModelFacebookEnabledJavaLangObjectNull) {

                    viewModelFacebookEnabled.setValue(((facebookEnabled)));
                }
            }
        }

    };
    /**
     * Maps views that are found by id to their slots in the array that mapBindings fills. Slots 0
     * to 2 (the root and the two checkboxes) are found by tag, and the constructor clears those
     * tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cgv_text, 3);
        sViewsWithIds.put(R.id.barrier1, 4);
        sViewsWithIds.put(R.id.policy_text, 5);
    }

    /**
     * Bit 0x4 lies inside both the 0xd and 0xe masks, so the next pass re-reads both LiveData
     * fields from the new model and moves their observers.
     */
    @Override
    public void setViewModel(@Nullable AuthenticationAndroidViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * Only id 35 is accepted, and its value is cast to the view model. Any other id is ignored and
     * reported as unset.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (35 == variableId) {
            setViewModel((AuthenticationAndroidViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public AuthenticationFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private AuthenticationFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives the two observed LiveData slots: 0 for facebookEnabled
        // and 1 for registerEnabled.
        super(bindingComponent, root, 2
                , (MaterialCheckBox) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (MaterialCheckBox) bindings[2]
                , (AppCompatTextView) bindings[5]
                , null
                , null);
        this.cgvCheckBox.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.cguCheckBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending flags with 0x8, the only bit that reattaches the checkbox listeners.
     * Because 0x8 is also in 0xd and 0xe, both values are re-read as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Slot numbers are the ones passed to updateLiveDataRegistration. Unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFacebookEnabled((MediatorLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRegisterEnabled((MediatorLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true, which makes the framework request a rebind.
     * Other ids change nothing.
     */
    private boolean onChangeViewModelFacebookEnabled(MediatorLiveData<Boolean> ViewModelFacebookEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as above, setting bit 0x2.
     */
    private boolean onChangeViewModelRegisterEnabled(MediatorLiveData<Boolean> ViewModelRegisterEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works from a snapshot of the flags that is taken and cleared under the lock, so a change
     * arriving during the pass sets fresh bits for the next rebind.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> viewModelFacebookEnabled = null;
        LiveData<Boolean> viewModelRegisterEnabled = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRegisterEnabled = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFacebookEnabled = false;
        Boolean viewModelFacebookEnabledGetValue = null;
        AuthenticationAndroidViewModel viewModel = mViewModel;
        Boolean viewModelRegisterEnabledGetValue = null;


        // 0xd (bits 0x1, 0x4, 0x8) selects the facebookEnabled work and 0xe (0x2, 0x4, 0x8) the
        // registerEnabled work. Example: a facebookEnabled change alone gives 0x1; 0x1 & 0xd is
        // nonzero and 0x1 & 0xe is zero, so only cguCheckBox is updated.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.facebookEnabled
                    viewModelFacebookEnabled = viewModel.facebookEnabled;
                }
                // Moves the observer for slot 0 to the current LiveData, so later value changes
                // arrive through onFieldChange.
                updateLiveDataRegistration(0, viewModelFacebookEnabled);


                if (viewModelFacebookEnabled != null) {
                    // read viewModel.facebookEnabled.getValue()
                    viewModelFacebookEnabledGetValue = viewModelFacebookEnabled.getValue();
                }
                // safeUnbox turns a null value into false, so a missing model, LiveData or value
                // shows the box unchecked.
                androidxDatabindingViewDataBindingSafeUnboxViewModelFacebookEnabled = ViewDataBinding.safeUnbox(viewModelFacebookEnabledGetValue);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.registerEnabled
                        viewModelRegisterEnabled = viewModel.registerEnabled;
                    }
                    updateLiveDataRegistration(1, viewModelRegisterEnabled);


                    if (viewModelRegisterEnabled != null) {
                        // read viewModel.registerEnabled.getValue()
                        viewModelRegisterEnabledGetValue = viewModelRegisterEnabled.getValue();
                    }
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRegisterEnabled = ViewDataBinding.safeUnbox(viewModelRegisterEnabledGetValue);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.cgvCheckBox, androidxDatabindingViewDataBindingSafeUnboxViewModelRegisterEnabled);
        }
        // Only a full invalidation sets 0x8, so listeners are attached once per invalidateAll
        // rather than on every value change.
        if ((dirtyFlags & 0x8L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.cgvCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkBoxListener);
            CompoundButtonBindingAdapter.setListeners(this.cguCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, policyCheckListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.cguCheckBox, androidxDatabindingViewDataBindingSafeUnboxViewModelFacebookEnabled);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.facebookEnabled
        flag 1 (0x2L): viewModel.registerEnabled
        flag 2 (0x4L): ViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
