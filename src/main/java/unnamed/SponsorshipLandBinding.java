package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of fragment_sponsorship: the sponsorship screen, layout-land folder; the same views and variables as the default, so the variant extends it (and its base FragmentSponsorshipBinding). */
public class SponsorshipLandBinding extends SponsorshipBinding {

    public SponsorshipLandBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
