/*
 * Abstract data binding for the fragment_personal_info layout. It keeps the bound form views as
 * public final fields and offers static factories that inflate that layout or bind an existing
 * view. The overloads without a component argument use DataBindingUtil's default component. The
 * deprecated overloads that take a component do the work through ViewDataBinding. Subclasses
 * supply the views through the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.zalvirex.showroom.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.cybevel.omega.exposed.OmegaTextInputLayout;
import com.cybevel.omega.exposed.TextInputEditText;

public abstract class PersonalInfoBinding extends ViewDataBinding {
  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observable fields a subclass may
   * track by local id.
   */
  public PersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarPersonalInfo, TextInputEditText firstName,
      OmegaTextInputLayout firstNameLayout, LinearLayout fragmentPersonalInfoForm,
      TextInputEditText lastName, OmegaTextInputLayout lastNameLayout, TextInputEditText mail,
      OmegaTextInputLayout mailLayout, TextInputEditText phone,
      OmegaTextInputLayout phoneLayout, AppCompatTextView personalInfoTitle,
      MaterialButton submitProgressButton, CircularProgressIndicator submitProgressButtonProgress,
      AppCompatTextView subtitle, Toolbar toolbarPersonalInfo, TextView validateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstName = firstName;
    this.fragmentPersonalInfoForm = fragmentPersonalInfoForm;
    this.lastName = lastName;
    this.mail = mail;
    this.phone = phone;
    this.personalInfoTitle = personalInfoTitle;
    this.submitProgressButton = submitProgressButton;
    this.submitProgressButtonProgress = submitProgressButtonProgress;
    this.toolbarPersonalInfo = toolbarPersonalInfo;
  }

  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final LinearLayout fragmentPersonalInfoForm;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final TextInputEditText mail;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final AppCompatTextView personalInfoTitle;

  @NonNull
  public final MaterialButton submitProgressButton;

  @NonNull
  public final CircularProgressIndicator submitProgressButtonProgress;

  @NonNull
  public final Toolbar toolbarPersonalInfo;

  /**
   * Assigned in a static block rather than an initializer, so it is not a compile-time constant
   * and callers read the value at run time instead of inlining it.
   */
  public static final int LAYOUT_VERSION;
  static {
    LAYOUT_VERSION = 0;
  }

  @NonNull
  public static PersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated view is added to root, while
    // a root alone still supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_personal_info and returns its binding; the type argument
    // only fixes the return type.
    return ViewDataBinding.<PersonalInfoBinding>inflateInternal(inflater, R.layout.fragment_personal_info, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root gets no layout
    // parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PersonalInfoBinding>inflateInternal(inflater, R.layout.fragment_personal_info, null, false, component);
  }

  public static PersonalInfoBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the lookup builds the binding for fragment_personal_info; the
    // result is cast to this type.
    return (PersonalInfoBinding)bind(component, view, R.layout.fragment_personal_info);
  }
}
