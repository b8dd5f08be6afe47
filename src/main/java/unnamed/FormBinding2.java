/*
 * Data binding holder for the password form layout. It keeps typed references to the submit and
 * cancel buttons, the email, password and phone fields with their input layouts, the root
 * coordinator layout and the toolbar. All static inflate and bind methods reach ViewDataBinding
 * with the same layout resource; the overloads without a component use DataBindingUtil's default
 * one. The app bar, scroll view and a text view are accepted by the constructor but not kept.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.zalvirex.showroom.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.cybevel.omega.exposed.OmegaTextInputLayout;
import com.cybevel.omega.exposed.TextInputEditText;

public abstract class FormBinding2 extends ViewDataBinding {
    
    @NonNull
    public final MaterialButton submitButton;
    
    @NonNull
    public final MaterialButton cancelButton;
    
    @NonNull
    public final CoordinatorLayout rootLayout;
    
    @NonNull
    public final TextInputEditText emailInput;
    
    @NonNull
    public final TextInputEditText passwordInput;
    
    @NonNull
    public final OmegaTextInputLayout emailLayout;
    
    @NonNull
    public final OmegaTextInputLayout passwordLayout;
    
    @NonNull
    public final TextInputEditText phoneInput;
    
    @NonNull
    public final OmegaTextInputLayout phoneLayout;
    
    @NonNull
    public final Toolbar toolbar;
    /**
     * Set to 0 in the static block; the inflate and bind methods use the layout resource constant,
     * not this field.
     */
    public static final int LAYOUT_ID;
    
    static {
        LAYOUT_ID = 0;
    }
    
    /**
     * The unused arguments still fix the positions, so callers must pass every view in exactly
     * this order.
     */
    public FormBinding2(final Object o, final View view, final int n, final AppBarLayout appBarLayout, final MaterialButton submitButton, final MaterialButton cancelButton, final CoordinatorLayout rootLayout, final TextInputEditText emailInput, final TextInputEditText passwordInput, final OmegaTextInputLayout emailLayout, final OmegaTextInputLayout passwordLayout, final TextInputEditText phoneInput, final OmegaTextInputLayout phoneLayout, final NestedScrollView nestedScrollView, final Toolbar toolbar, final TextView textView) {
        super(o, view, n);
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.rootLayout = rootLayout;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.toolbar = toolbar;
    }

  @NonNull
  public static FormBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is passed through unchanged with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the password layout resource; the generic call types the result as this binding.
    return ViewDataBinding.<FormBinding2>inflateInternal(inflater, R.layout.fragment_password, root, attachToRoot, component);
  }

  @NonNull
  public static FormBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned view to a
    // parent itself.
    return ViewDataBinding.<FormBinding2>inflateInternal(inflater, R.layout.fragment_password, null, false, component);
  }

  public static FormBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; it must come from the password layout for the cast to
    // hold.
    return (FormBinding2)bind(component, view, R.layout.fragment_password);
  }
}
