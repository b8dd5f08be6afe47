package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cybevel.omega.exposed.OmegaTextInputLayout;
import com.cybevel.omega.exposed.TextInputEditText;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.zalvirex.showroom.R;
import com.zalvirex.showroom.androidviewmodels.AuthenticationAndroidViewModel;

/**
 * Abstract binding of fragment_sign_up_form (impl: AuthenticationRegistrationBinding): the sign-up
 * form with names, birthdate, sponsor code, gender radios and the consent boxes (cgvLayout).
 */
public abstract class SignUpFormBinding extends ViewDataBinding {
    @NonNull public final AppBarLayout appBar;
    @NonNull public final TextInputEditText birthdateInput;
    @NonNull public final CgvCheckboxesBinding cgvLayout;
    @NonNull public final NestedScrollView formContainer;
    @NonNull public final CoordinatorLayout coordinator;
    @NonNull public final MaterialTextView disclaimer;
    @NonNull public final MaterialButton signUpButton;
    @NonNull public final TextInputEditText firstNameInput;
    @NonNull public final RadioGroup radioGroup;
    @NonNull public final MaterialRadioButton secondRadioButton;
    @NonNull public final MaterialRadioButton firstRadioButton;
    @Nullable public final LanguageCardBinding headerLayout;
    @NonNull public final TextInputEditText lastNameInput;
    @NonNull public final CircularProgressIndicator loader;
    @NonNull public final CoordinatorLayout snackbarContainer;
    @NonNull public final TextInputEditText sponsorInput;
    @NonNull public final OmegaTextInputLayout birthdateLayout;
    @NonNull public final OmegaTextInputLayout firstNameLayout;
    @NonNull public final OmegaTextInputLayout lastNameLayout;
    @NonNull public final OmegaTextInputLayout sponsorCodeLayout;
    @NonNull public final Toolbar toolbar;

    @Bindable protected AuthenticationAndroidViewModel mViewModel;

    protected SignUpFormBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appBar, TextInputEditText birthdateInput, CgvCheckboxesBinding cgvLayout,
            NestedScrollView formContainer, CoordinatorLayout coordinator, MaterialTextView disclaimer,
            MaterialButton signUpButton, TextInputEditText firstNameInput, RadioGroup radioGroup,
            MaterialRadioButton secondRadioButton, MaterialRadioButton firstRadioButton,
            LanguageCardBinding headerLayout, TextInputEditText lastNameInput, CircularProgressIndicator loader,
            CoordinatorLayout snackbarContainer, TextInputEditText sponsorInput, OmegaTextInputLayout birthdateLayout,
            OmegaTextInputLayout firstNameLayout, OmegaTextInputLayout lastNameLayout,
            OmegaTextInputLayout sponsorCodeLayout, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.birthdateInput = birthdateInput;
        this.cgvLayout = cgvLayout;
        this.formContainer = formContainer;
        this.coordinator = coordinator;
        this.disclaimer = disclaimer;
        this.signUpButton = signUpButton;
        this.firstNameInput = firstNameInput;
        this.radioGroup = radioGroup;
        this.secondRadioButton = secondRadioButton;
        this.firstRadioButton = firstRadioButton;
        this.headerLayout = headerLayout;
        this.lastNameInput = lastNameInput;
        this.loader = loader;
        this.snackbarContainer = snackbarContainer;
        this.sponsorInput = sponsorInput;
        this.birthdateLayout = birthdateLayout;
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.sponsorCodeLayout = sponsorCodeLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable AuthenticationAndroidViewModel viewModel);

    @Nullable
    public AuthenticationAndroidViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SignUpFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_form, root, attachToRoot);
    }
}
