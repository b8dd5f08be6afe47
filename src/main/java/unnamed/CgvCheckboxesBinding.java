package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.zalvirex.showroom.androidviewmodels.AuthenticationAndroidViewModel;

/**
 * Binding base of content_authentication_registration_cgv, the terms checkboxes of the sign-up
 * form, one binding class per language folder. The folders' bindings name the same checkbox
 * cgvCheckbox or checkBox, and the view model mViewModel or viewModel, so both names are kept.
 */
public abstract class CgvCheckboxesBinding extends ViewDataBinding {
    @Nullable
    public final Barrier barrier;
    @Nullable
    public final MaterialCheckBox checkBox1;
    @Nullable
    public final MaterialCheckBox cgvCheckbox;
    @Nullable
    public final MaterialCheckBox checkBox;
    @Nullable
    public final AppCompatTextView cgvPolicyText;
    @Nullable
    public final AppCompatTextView cgvText;
    @Nullable
    public final MaterialCheckBox checkBox2;
    @Nullable
    public final AppCompatTextView policyText;

    @Nullable
    protected AuthenticationAndroidViewModel mViewModel;
    @Nullable
    protected AuthenticationAndroidViewModel viewModel;

    public CgvCheckboxesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier barrier, MaterialCheckBox checkBox1, MaterialCheckBox cgvCheckbox,
            AppCompatTextView cgvPolicyText, AppCompatTextView cgvText, View unused1, View unused2,
            MaterialCheckBox checkBox2, AppCompatTextView policyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.checkBox1 = checkBox1;
        this.cgvCheckbox = cgvCheckbox;
        this.checkBox = cgvCheckbox;
        this.cgvPolicyText = cgvPolicyText;
        this.cgvText = cgvText;
        this.checkBox2 = checkBox2;
        this.policyText = policyText;
    }

    public abstract void setViewModel(@Nullable AuthenticationAndroidViewModel viewModel);
}
