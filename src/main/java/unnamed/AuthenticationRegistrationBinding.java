/*
 * Binds a registration form layout to an AuthenticationAndroidViewModel in both directions.
 * executeBindings pushes the model's five LiveData values into four text inputs and a radio group,
 * and five InverseBindingListener fields write user edits back into the same LiveData. The long
 * bitmask mDirtyFlags records what changed: setViewModel, invalidateAll and the onChange handlers
 * set bits, and executeBindings takes and clears them under the object's lock before choosing
 * which views to touch. An included CgvCheckboxesBinding, cgvLayout, shares the model, the
 * lifecycle owner, invalidation and pending state, and it executes after this binding's own views.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AuthenticationRegistrationBinding extends SignUpFormBinding {

    /**
     * One included layout, content_authentication_registration_cgv, sits inside the view in slot 2
     * and has its root in slot 9, which the constructor reads as cgvLayout.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with an id but no binding expression get fixed slots 8 and 10 to 22 in the array that
     * mapBindings fills; the constructor picks them out by these numbers.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 23 is the array size: one past slot 22, the highest slot either table uses.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(2, 
            new String[] {"content_authentication_registration_cgv"},
            new int[] {9},
            new int[] {com.zalvirex.showroom.R.layout.content_authentication_registration_cgv});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalvirex.showroom.R.id.languageCard, 8);
        sViewsWithIds.put(com.zalvirex.showroom.R.id.app_bar, 10);
        sViewsWithIds.put(com.zalvirex.showroom.R.id.toolbar, 11);
        sViewsWithIds.put(androidx.navigation.ui.R.id.container, 12);
        sViewsWithIds.put(com.zalvirex.showroom.R.id.snackbar_container, 13);
        sViewsWithIds.put(com.zalvirex.showroom.R.id.disclaimer, 14);
        sViewsWithIds.put(com.zalvirex.showroom.R.id.genderWomen, 15);
        sViewsWithIds.put(com.zalvirex.showroom.R.id.genderMen, 16);
        sViewsWithIds.put(com.zalvirex.showroom.R.id.textInputFirstName, 17);
        sViewsWithIds.put(com.zalvirex.showroom.R.id.textInputLastName, 18);
        sViewsWithIds.put(com.zalvirex.showroom.R.id.textInputBirthday, 19);
        sViewsWithIds.put(com.zalvirex.showroom.R.id.textInputSponsor, 20);
        sViewsWithIds.put(com.zalvirex.showroom.R.id.enter, 21);
        sViewsWithIds.put(com.zalvirex.showroom.R.id.progressBar, 22);
    }

    /**
     * All bits are set at first, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x80.
     */
    public long mDirtyFlags = -1L;

    public AuthenticationRegistrationBinding(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private AuthenticationRegistrationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type that the base constructor takes, so a layout whose view in
        // a slot has another type throws ClassCastException here. The 6 matches the six local
        // field ids, 0 to 5, handled in onFieldChange. Slot 8 goes through
        // LanguageCardBinding.bind only when it is present; otherwise null is passed.
        super(
                bindingComponent,
                root,
                6,
                (com.google.android.material.appbar.AppBarLayout) bindings[10],
                (com.cybevel.omega.exposed.TextInputEditText) bindings[6],
                (unnamed.CgvCheckboxesBinding) bindings[9],
                (androidx.core.widget.NestedScrollView) bindings[12],
                (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0],
                (com.google.android.material.textview.MaterialTextView) bindings[14],
                (com.google.android.material.button.MaterialButton) bindings[21],
                (com.cybevel.omega.exposed.TextInputEditText) bindings[4],
                (android.widget.RadioGroup) bindings[3],
                (com.google.android.material.radiobutton.MaterialRadioButton) bindings[16],
                (com.google.android.material.radiobutton.MaterialRadioButton) bindings[15],
                bindings[8] != null ? unnamed.LanguageCardBinding.bind((View) bindings[8]) : null,
                (com.cybevel.omega.exposed.TextInputEditText) bindings[5],
                (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[22],
                (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[13],
                (com.cybevel.omega.exposed.TextInputEditText) bindings[7],
                (com.cybevel.omega.exposed.OmegaTextInputLayout) bindings[19],
                (com.cybevel.omega.exposed.OmegaTextInputLayout) bindings[17],
                (com.cybevel.omega.exposed.OmegaTextInputLayout) bindings[18],
                (com.cybevel.omega.exposed.OmegaTextInputLayout) bindings[20],
                (androidx.appcompat.widget.Toolbar) bindings[11]
                );
        // Clearing the tags drops the layout's binding markers once the views are held in fields.
        this.birthdateInput.setTag(null);
        setContainedBinding(this.cgvLayout);
        this.birthdateInput.setTag(null);
        this.firstNameInput.setTag(null);
        this.radioGroup.setTag(null);
        this.lastNameInput.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[2]).setTag(null);
        this.sponsorInput.setTag(null);
        setRootTag(root);
        // This call must come last because it queues a rebind that reads every field set above.
        invalidateAll();
    }
    /**
     * Assigns 0x80 rather than ORing it in; 0x80 is the only bit that attaches the text watchers
     * and the radio-group listener. 0x80 is also in every per-view mask (0xc1, 0xc2, 0xc4, 0xc8,
     * 0xe0, 0xc0), so one full invalidate refreshes every view. cgvLayout is invalidated too, so
     * both rebind on the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        cgvLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending when this object has any dirty bit or when the included cgvLayout reports
     * pending; the child is asked only after this object's lock is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cgvLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 35 is taken, and its value must be an AuthenticationAndroidViewModel or the
     * cast throws ClassCastException. Any other id returns false, so the caller knows it was not
     * handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (35 == variableId) {
            setViewModel((com.zalvirex.showroom.androidviewmodels.AuthenticationAndroidViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The model is stored before bit 0x40 is set, so the pass that requestRebind schedules sees
     * it. 0x40 is in every read mask, so every LiveData field is read again from the new model. A
     * null model is accepted: the inputs then get null text and the radio group gets 0.
     */
    @Override
    public void setViewModel(@Nullable com.zalvirex.showroom.androidviewmodels.AuthenticationAndroidViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * Passes the owner on so the included binding's LiveData observers follow the same lifecycle
     * as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cgvLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local ids match the updateLiveDataRegistration calls in executeBindings: 0 email, 1
     * firstName, 2 gender, 3 password, 5 lastName, with 4 for cgv. A handler sets its bit only for
     * fieldId 0 and returns true, which makes the base class request a rebind; unknown ids return
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFirstName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGender((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeCgv((unnamed.CgvCheckboxesBinding) object, fieldId);
            case 5 :
                return onChangeViewModelLastName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Among the per-view masks, bit 0x1 is only in 0xc1, so the next pass reads email again and
     * rewrites firstNameInput alone.
     */
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reaches mask 0xc2, so firstName is read again and written to birthdateInput.
     */
    private boolean onChangeViewModelFirstName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reaches mask 0xc4, so gender is read again and the radio group is checked again.
     */
    private boolean onChangeViewModelGender(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelGender, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reaches mask 0xc8, so password is read again and written to lastNameInput.
     */
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 lies outside 0xef and outside every per-view mask, so a cgv change updates no view
     * here; only the closing executeBindingsOn(cgvLayout) acts on it.
     */
    private boolean onChangeCgv(unnamed.CgvCheckboxesBinding Cgv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reaches mask 0xe0, so lastName is read again and written to sponsorInput.
     */
    private boolean onChangeViewModelLastName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, so a change that arrives during the pass sets a
     * fresh bit for the next pass rather than being cleared unseen. Example: after setViewModel
     * alone the flags are 0x40 and every field mask matches, so all five LiveData fields are read
     * and registered again. The 0x80 block that attaches listeners is skipped, since they were
     * attached on the first pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmailGetValue = null;
        java.lang.String viewModelFirstNameGetValue = null;
        java.lang.Integer viewModelGenderGetValue = null;
        int safeUnboxViewModelGenderGetValue = 0;
        java.lang.String viewModelPasswordGetValue = null;
        com.zalvirex.showroom.androidviewmodels.AuthenticationAndroidViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelGender = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelLastNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstName = null;

        // 0xef is every bit except 0x10, so a change to cgv alone skips all LiveData reads.
        if ((dirtyFlags & 0xefL) != 0) {


            // Each read mask is one field bit plus 0x40 (new model) and 0x80 (full invalidate):
            // 0xc1 = 0x80 | 0x40 | 0x1.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.email;
                    }
                    // This runs even when viewModelEmail is null, so local id 0 is pointed at the
                    // current model's LiveData, or cleared when there is none.
                    updateLiveDataRegistration(0, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.getValue()
                        viewModelEmailGetValue = viewModelEmail.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstName
                        viewModelFirstName = viewModel.firstName;
                    }
                    updateLiveDataRegistration(1, viewModelFirstName);


                    if (viewModelFirstName != null) {
                        // read viewModel.firstName.getValue()
                        viewModelFirstNameGetValue = viewModelFirstName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gender
                        viewModelGender = viewModel.gender;
                    }
                    updateLiveDataRegistration(2, viewModelGender);


                    if (viewModelGender != null) {
                        // read viewModel.gender.getValue()
                        viewModelGenderGetValue = viewModelGender.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.gender.getValue())
                    safeUnboxViewModelGenderGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGenderGetValue);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    updateLiveDataRegistration(3, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }
            }
            // lastName is registered under local id 5 because id 4 is taken by cgv.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastName
                        viewModelLastName = viewModel.lastName;
                    }
                    updateLiveDataRegistration(5, viewModelLastName);


                    if (viewModelLastName != null) {
                        // read viewModel.lastName.getValue()
                        viewModelLastNameGetValue = viewModelLastName.getValue();
                    }
            }
        }
        // Views are written under the same masks as the reads, so each setText uses a value read
        // in this pass; birthdateInput shows firstName.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthdateInput, viewModelFirstNameGetValue);
        }
        // Only a full invalidate attaches listeners, so they are installed once. Each view is
        // paired with the listener that reads that same view: birthdateInput with the firstName
        // writer, firstNameInput with email, lastNameInput with password, sponsorInput with
        // lastName and radioGroup with gender.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.birthdateInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstNameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInputandroidTextAttrChanged);
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.radioGroup, (android.widget.RadioGroup.OnCheckedChangeListener)null, genderandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sponsorInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastNameInputandroidTextAttrChanged);
        }
        // Under mask 0xc0, cgvLayout gets the model whenever the model is replaced or everything
        // is invalidated.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.cgvLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameInput, viewModelEmailGetValue);
        }
        // The stored value is what genderandroidCheckedAttrChanged saved, a checked button's view
        // id, so the same button is checked again.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.radioGroup, safeUnboxViewModelGenderGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameInput, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sponsorInput, viewModelLastNameGetValue);
        }
        // Runs on every pass, even when no bit here was set, so the child's own pending changes
        // are applied together with this binding's.
        executeBindingsOn(cgvLayout);
    }
    // Listener Stub Implementations
    public androidx.databinding.InverseBindingListener firstNameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies birthdateInput's text into viewModel.firstName and drops the edit when the model
        // or its LiveData is null. setValue fires the observer, which sets bit 0x2 and rebinds
        // birthdateInput; TextViewBindingAdapter.setText leaves text that already matches
        // untouched, which ends the loop.
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName.getValue()
            //         is viewModel.firstName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(birthdateInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.firstName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstName = null;
            // viewModel.firstName != null
            boolean viewModelFirstNameJavaLangObjectNull = false;
            // viewModel
            com.zalvirex.showroom.androidviewmodels.AuthenticationAndroidViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFirstName = viewModel.firstName;

                viewModelFirstNameJavaLangObjectNull = (viewModelFirstName) != (null);
                if (viewModelFirstNameJavaLangObjectNull) {




                    viewModelFirstName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener lastNameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies sponsorInput's text into viewModel.lastName; a null model or LiveData drops the
        // edit.
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName.getValue()
            //         is viewModel.lastName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(sponsorInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.lastName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastName = null;
            // viewModel.lastName != null
            boolean viewModelLastNameJavaLangObjectNull = false;
            // viewModel
            com.zalvirex.showroom.androidviewmodels.AuthenticationAndroidViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLastName = viewModel.lastName;

                viewModelLastNameJavaLangObjectNull = (viewModelLastName) != (null);
                if (viewModelLastNameJavaLangObjectNull) {




                    viewModelLastName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener genderandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Stores the checked button's view id, not its position, into gender; when nothing is
        // checked, RadioGroup reports -1, which is stored as it is.
        @Override
        public void onChange() {
            // Inverse of viewModel.gender.getValue()
            //         is viewModel.gender.setValue((int) callbackArg_0)
            int callbackArg_0 = radioGroup.getCheckedRadioButtonId();
            // viewModel
            com.zalvirex.showroom.androidviewmodels.AuthenticationAndroidViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.gender
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelGender = null;
            // viewModel.gender != null
            boolean viewModelGenderJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGender = viewModel.gender;

                viewModelGenderJavaLangObjectNull = (viewModelGender) != (null);
                if (viewModelGenderJavaLangObjectNull) {




                    viewModelGender.setValue(((int) (callbackArg_0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener passwordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies lastNameInput's text into viewModel.password; a null model or LiveData drops the
        // edit.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastNameInput);
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            com.zalvirex.showroom.androidviewmodels.AuthenticationAndroidViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener emailInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies firstNameInput's text into viewModel.email; a null model or LiveData drops the
        // edit.
        @Override
        public void onChange() {
            // Inverse of viewModel.email.getValue()
            //         is viewModel.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstNameInput);
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
            // viewModel
            com.zalvirex.showroom.androidviewmodels.AuthenticationAndroidViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmail = viewModel.email;

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    viewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): viewModel.email
        flag 1 (0x2L): viewModel.firstName
        flag 2 (0x4L): viewModel.gender
        flag 3 (0x8L): viewModel.password
        flag 4 (0x10L): cgv
        flag 5 (0x20L): viewModel.lastName
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
