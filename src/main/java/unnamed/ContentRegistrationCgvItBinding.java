package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of content_authentication_registration_cgv: the sign-up form's consent box, layout-it folder; the same views and variables as the default, so the variant extends it (and its base CgvCheckboxesBinding). */
public class ContentRegistrationCgvItBinding extends AuthenticationBinding {

    public ContentRegistrationCgvItBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
