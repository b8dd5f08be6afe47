package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.androidviewmodels.AddressDetailAndroidViewModel;

/**
 * Abstract binding of fragment_address_detail (impl: AddressDetailBindingImpl): the address form
 * bound to the view model's address detail and selected country.
 */
public abstract class FragmentAddressDetailBinding extends ViewDataBinding {
    @NonNull public final com.cybevel.omega.exposed.TextInputEditText addressAddress;
    @NonNull public final com.cybevel.omega.exposed.TextInputEditText addressAddress2;
    @NonNull public final com.cybevel.omega.exposed.TextInputEditText addressCity;
    @NonNull public final com.cybevel.omega.exposed.TextInputEditText addressCountry;
    @NonNull public final com.cybevel.omega.exposed.TextInputEditText addressFirstName;
    @NonNull public final com.cybevel.omega.exposed.TextInputEditText addressFiscal;
    @NonNull public final com.cybevel.omega.exposed.TextInputEditText addressLastName;
    @NonNull public final com.cybevel.omega.exposed.OmegaTextInputLayout addressLayoutAddress;
    @NonNull public final com.cybevel.omega.exposed.OmegaTextInputLayout addressLayoutAddress2;
    @NonNull public final com.cybevel.omega.exposed.OmegaTextInputLayout addressLayoutCity;
    @NonNull public final com.cybevel.omega.exposed.OmegaTextInputLayout addressLayoutCountry;
    @NonNull public final com.cybevel.omega.exposed.OmegaTextInputLayout addressLayoutFirstName;
    @NonNull public final com.cybevel.omega.exposed.OmegaTextInputLayout addressLayoutFiscal;
    @NonNull public final com.cybevel.omega.exposed.OmegaTextInputLayout addressLayoutLastName;
    @NonNull public final com.cybevel.omega.exposed.OmegaTextInputLayout addressLayoutName;
    @NonNull public final com.cybevel.omega.exposed.OmegaTextInputLayout addressLayoutPhone;
    @NonNull public final com.cybevel.omega.exposed.OmegaTextInputLayout addressLayoutZipCode;
    @NonNull public final com.cybevel.omega.exposed.TextInputEditText addressName;
    @NonNull public final com.cybevel.omega.exposed.TextInputEditText addressPhone;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView addressPhoneInfo;
    @NonNull public final com.google.android.material.button.MaterialButton addressValidateBtn;
    @NonNull public final com.cybevel.omega.exposed.TextInputEditText addressZipCode;
    @NonNull public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull public final android.widget.TextView toolbarTitle;

    @Bindable public AddressDetailAndroidViewModel viewModel;

    protected FragmentAddressDetailBinding(Object bindingComponent, View root, int localFieldCount,
            com.cybevel.omega.exposed.TextInputEditText addressAddress,
            com.cybevel.omega.exposed.TextInputEditText addressAddress2,
            com.cybevel.omega.exposed.TextInputEditText addressCity,
            com.cybevel.omega.exposed.TextInputEditText addressCountry,
            com.cybevel.omega.exposed.TextInputEditText addressFirstName,
            com.cybevel.omega.exposed.TextInputEditText addressFiscal,
            com.cybevel.omega.exposed.TextInputEditText addressLastName,
            com.cybevel.omega.exposed.OmegaTextInputLayout addressLayoutAddress,
            com.cybevel.omega.exposed.OmegaTextInputLayout addressLayoutAddress2,
            com.cybevel.omega.exposed.OmegaTextInputLayout addressLayoutCity,
            com.cybevel.omega.exposed.OmegaTextInputLayout addressLayoutCountry,
            com.cybevel.omega.exposed.OmegaTextInputLayout addressLayoutFirstName,
            com.cybevel.omega.exposed.OmegaTextInputLayout addressLayoutFiscal,
            com.cybevel.omega.exposed.OmegaTextInputLayout addressLayoutLastName,
            com.cybevel.omega.exposed.OmegaTextInputLayout addressLayoutName,
            com.cybevel.omega.exposed.OmegaTextInputLayout addressLayoutPhone,
            com.cybevel.omega.exposed.OmegaTextInputLayout addressLayoutZipCode,
            com.cybevel.omega.exposed.TextInputEditText addressName,
            com.cybevel.omega.exposed.TextInputEditText addressPhone,
            androidx.appcompat.widget.AppCompatTextView addressPhoneInfo,
            com.google.android.material.button.MaterialButton addressValidateBtn,
            com.cybevel.omega.exposed.TextInputEditText addressZipCode,
            com.google.android.material.appbar.AppBarLayout appBar,
            androidx.constraintlayout.widget.ConstraintLayout container,
            androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout,
            androidx.appcompat.widget.Toolbar toolbar,
            android.widget.TextView toolbarTitle) {
        super(bindingComponent, root, localFieldCount);
        this.addressAddress = addressAddress;
        this.addressAddress2 = addressAddress2;
        this.addressCity = addressCity;
        this.addressCountry = addressCountry;
        this.addressFirstName = addressFirstName;
        this.addressFiscal = addressFiscal;
        this.addressLastName = addressLastName;
        this.addressLayoutAddress = addressLayoutAddress;
        this.addressLayoutAddress2 = addressLayoutAddress2;
        this.addressLayoutCity = addressLayoutCity;
        this.addressLayoutCountry = addressLayoutCountry;
        this.addressLayoutFirstName = addressLayoutFirstName;
        this.addressLayoutFiscal = addressLayoutFiscal;
        this.addressLayoutLastName = addressLayoutLastName;
        this.addressLayoutName = addressLayoutName;
        this.addressLayoutPhone = addressLayoutPhone;
        this.addressLayoutZipCode = addressLayoutZipCode;
        this.addressName = addressName;
        this.addressPhone = addressPhone;
        this.addressPhoneInfo = addressPhoneInfo;
        this.addressValidateBtn = addressValidateBtn;
        this.addressZipCode = addressZipCode;
        this.appBar = appBar;
        this.container = container;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    public abstract void setViewModel(@Nullable AddressDetailAndroidViewModel viewModel);
}
