package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.zalvirex.showroom.androidviewmodels.AuthenticationAndroidViewModel;

/**
 * Abstract binding of content_authentication_registration_cgv, the sign-up form's consent boxes
 * (impls by layout folder: AuthenticationBinding, AuthenticationCheckBoxBinding,
 * AuthenticationFragmentBinding). A box and its label are null where the folder's layout lacks them.
 */
public abstract class CgvCheckboxesBinding extends ViewDataBinding {
    @Nullable public final MaterialCheckBox cgvCheckBox;
    @Nullable public final AppCompatTextView cgvLabel;
    @Nullable public final MaterialCheckBox cguCheckBox;
    @Nullable public final AppCompatTextView cguLabel;
    @Nullable public final MaterialCheckBox pubCheckBox;
    @Nullable public final AppCompatTextView pubLabel;

    @Bindable protected AuthenticationAndroidViewModel mViewModel;

    protected CgvCheckboxesBinding(Object bindingComponent, View root, int localFieldCount,
            MaterialCheckBox cgvCheckBox, AppCompatTextView cgvLabel, MaterialCheckBox cguCheckBox,
            AppCompatTextView cguLabel, MaterialCheckBox pubCheckBox, AppCompatTextView pubLabel) {
        super(bindingComponent, root, localFieldCount);
        this.cgvCheckBox = cgvCheckBox;
        this.cgvLabel = cgvLabel;
        this.cguCheckBox = cguCheckBox;
        this.cguLabel = cguLabel;
        this.pubCheckBox = pubCheckBox;
        this.pubLabel = pubLabel;
    }

    public abstract void setViewModel(@Nullable AuthenticationAndroidViewModel viewModel);
}
