/*
 * Binds a registration form layout. The constructor maps 17 view slots with no includes, passes
 * the typed views to the superclass and invalidates. mDirtyFlags is the only state: invalidateAll
 * sets it to 2 and requests a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is non-zero. No fields are observed, so onFieldChange returns false for any input.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvirex.showroom.R;
import com.cybevel.omega.exposed.OmegaTextInputLayout;
import com.cybevel.omega.exposed.TextInputEditText;

public class RegistrationFormBinding extends PersonalInfoBinding
{
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static
    {
        (sViewsWithIds = new SparseIntArray()).put(R.id.app_bar, 1);
        RegistrationFormBinding.sViewsWithIds.put(R.id.toolbar, 2);
        RegistrationFormBinding.sViewsWithIds.put(R.id.toolbar_title, 3);
        // Slot 4 uses the container id from the navigation UI library's R class, not the app's.
        RegistrationFormBinding.sViewsWithIds.put(androidx.navigation.ui.R.id.container, 4);
        RegistrationFormBinding.sViewsWithIds.put(R.id.emailLayout, 5);
        RegistrationFormBinding.sViewsWithIds.put(R.id.email, 6);
        RegistrationFormBinding.sViewsWithIds.put(R.id.password, 7);
        RegistrationFormBinding.sViewsWithIds.put(R.id.textView3, 8);
        RegistrationFormBinding.sViewsWithIds.put(R.id.lastNameLayout, 9);
        RegistrationFormBinding.sViewsWithIds.put(R.id.lastName, 10);
        RegistrationFormBinding.sViewsWithIds.put(R.id.firstNameLayout, 11);
        RegistrationFormBinding.sViewsWithIds.put(R.id.firstName, 12);
        RegistrationFormBinding.sViewsWithIds.put(R.id.birthdateLayout, 13);
        RegistrationFormBinding.sViewsWithIds.put(R.id.birthdate, 14);
        RegistrationFormBinding.sViewsWithIds.put(R.id.legalTerm, 15);
        RegistrationFormBinding.sViewsWithIds.put(R.id.progressBar, 16);
    }

    public RegistrationFormBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view)
    {
        // With no IncludedLayouts table, mapBindings fills slots from the root and the ids above
        // only.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 17, null, RegistrationFormBinding.sViewsWithIds));
    }

    private RegistrationFormBinding(DataBindingComponent dataBindingComponent, View view, Object[] bs) {
        // Local field count 0 means nothing is observed. Slots follow the superclass's parameter
        // order, not slot order, so 14 comes before 13.
        super(dataBindingComponent, view, 0, (AppBarLayout)bs[1], (TextInputEditText)bs[14], (OmegaTextInputLayout)bs[13], (LinearLayout)bs[4], (TextInputEditText)bs[6], (OmegaTextInputLayout)bs[5], (TextInputEditText)bs[12], (OmegaTextInputLayout)bs[11], (TextInputEditText)bs[10], (OmegaTextInputLayout)bs[9], (AppCompatTextView)bs[15], (MaterialButton)bs[7], (CircularProgressIndicator)bs[16], (AppCompatTextView)bs[8], (Toolbar)bs[2], (TextView)bs[3]);
        // invalidateAll replaces the -1 with 2 straight away.
        this.mDirtyFlags = -1L;
        ((CoordinatorLayout)bs[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Only resets the flags; no view is updated here.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns inside the lock, so the read is synchronized with the writes in invalidateAll
        // and executeBindings.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Variable id 26 returns true after casting o to AccountPersonalInfos, and a value of
        // another type throws ClassCastException. Any other id returns false.
        if (26 == n) {
            final AccountPersonalInfos personalInfos = (AccountPersonalInfos)o;
            return true;
        }
        return false;
    }
}
