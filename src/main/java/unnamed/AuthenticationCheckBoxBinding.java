/*
 * Binds one Material checkbox two ways to the loginEnabled LiveData of an authentication view
 * model. A long bit mask, guarded by synchronizing on the binding, records what changed: bit 1 for
 * the observed LiveData value, bit 2 for the view model reference, and bit 4 for a full
 * invalidation. Setters and change callbacks set bits and request a rebind. executeBindings later
 * takes and clears the mask, re-registers the observer and pushes the value into the checkbox. On
 * a full pass it also attaches the inverse listener that writes user taps back into the LiveData.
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

public class AuthenticationCheckBoxBinding extends CgvCheckboxesBinding  {

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // The policy text view gets slot 2 in the bindings array; the private constructor casts
        // slot 0 to the root layout and slot 1 to the checkbox.
        VIEW_IDS.put(R.id.cgv_policy_text, 2);
    }

    /**
     * Starts at -1 (all bits set) and is replaced by 4 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;


    public AuthenticationCheckBoxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the view tree, and the private constructor
        // casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private AuthenticationCheckBoxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only loginEnabled, registered under id 0.
        super(bindingComponent, root, 1, (MaterialCheckBox) bindings[1], (AppCompatTextView) bindings[2], null, null, null, null);

        this.cgvCheckBox.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);

        // Forces a full first pass so the checked state is set and the inverse listener is
        // installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // executeBindings tests mask 7 for the checked state and mask 4 for the listener, so
            // this single bit triggers both.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 35 is accepted, and the value is cast to the view model type, so
        // another object type throws ClassCastException; any other id returns false.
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
            // Bit 2 makes the next pass re-read loginEnabled from the new view model, which may be
            // null.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the loginEnabled LiveData registered in executeBindings.
                return onChangeViewModelLoginEnabled((MediatorLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoginEnabled(MediatorLiveData<Boolean> ViewModelLoginEnabled, int fieldId) {
        // Only field id 0 dirties bit 1; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the mask under the lock, so changes arriving during this pass set
            // fresh bits for a later rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelLoginEnabledGetValue = false;
        LiveData<Boolean> ViewModelLoginEnabled = null;
        AuthenticationAndroidViewModel ViewModel = this.mViewModel;

        if ((dirtyFlags & 7L) != 0) {


            if (ViewModel != null) {
                // Read ViewModel.loginEnabled
                ViewModelLoginEnabled = ViewModel.loginEnabled;
            }
            // Runs even with a null view model, passing null, so an earlier LiveData stops being
            // observed; a new LiveData becomes observed and its changes reach onFieldChange.
            updateLiveDataRegistration(0, ViewModelLoginEnabled);


            if (ViewModelLoginEnabled != null) {
                // Read ViewModel.loginEnabled.getValue()
                androidXDatabindingViewDataBindingSafeUnboxViewModelLoginEnabledGetValue = ViewDataBinding.safeUnbox(ViewModelLoginEnabled.getValue());
            }
        }
        if ((dirtyFlags & 7L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cgvCheckBox, androidXDatabindingViewDataBindingSafeUnboxViewModelLoginEnabledGetValue);
        }
        if ((dirtyFlags & 4L) != 0) {
            // Runs only on a full invalidation, so the listener is attached once and not on each
            // value change; the plain checked-change listener is null.
            CompoundButtonBindingAdapter.setListeners(this.cgvCheckBox, null, checkedListener);
        }
    }

    /**
     * When the user toggles the box, copies isChecked into loginEnabled; nothing is written while
     * the view model or its LiveData is null. setValue then fires the observer, which sets bit 1
     * and reapplies the same value to the box.
     */
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            MaterialCheckBox checkBox = AuthenticationCheckBoxBinding.this.cgvCheckBox;
            boolean loginEnabledGet = checkBox.isChecked();

            AuthenticationAndroidViewModel viewModel = AuthenticationCheckBoxBinding.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> loginEnabled = viewModel.loginEnabled;
                if (loginEnabled != null) {
                    loginEnabled.setValue(loginEnabledGet);
                }
            }
        }
    };
}
