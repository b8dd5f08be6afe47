package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.zalvirex.showroom.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final MaterialButton enter;

  @NonNull
  public final MaterialButton facebook;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final AppCompatTextView passwordRecovery;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final MaterialButton signupButton;

  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final TextInputLayout textInputPassword;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LanguageCardBinding languageCard;

  @NonNull
  public final LinearLayout container;

  private FragmentLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull TextInputEditText email,
      @NonNull MaterialButton enter,
      @NonNull MaterialButton facebook,
      @NonNull TextInputEditText password,
      @NonNull AppCompatTextView passwordRecovery,
      @NonNull CircularProgressIndicator progressBar,
      @NonNull MaterialButton signupButton,
      @NonNull TextInputLayout textInputEmail,
      @NonNull TextInputLayout textInputPassword,
      @NonNull Toolbar toolbar,
      @NonNull LanguageCardBinding languageCard,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.email = email;
    this.enter = enter;
    this.facebook = facebook;
    this.password = password;
    this.passwordRecovery = passwordRecovery;
    this.progressBar = progressBar;
    this.signupButton = signupButton;
    this.textInputEmail = textInputEmail;
    this.textInputPassword = textInputPassword;
    this.toolbar = toolbar;
    this.languageCard = languageCard;
    this.container = container;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.enter;
      MaterialButton enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.facebook;
      MaterialButton facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordRecovery;
      AppCompatTextView passwordRecovery = ViewBindings.findChildViewById(rootView, id);
      if (passwordRecovery == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.signupButton;
      MaterialButton signupButton = ViewBindings.findChildViewById(rootView, id);
      if (signupButton == null) {
        break missingId;
      }

      id = R.id.textInputEmail;
      TextInputLayout textInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.textInputPassword;
      TextInputLayout textInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.languageCard;
      View languageCard = ViewBindings.findChildViewById(rootView, id);
      if (languageCard == null) {
        break missingId;
      }
      LanguageCardBinding binding_languageCard = LanguageCardBinding.bind(languageCard);

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new FragmentLoginBinding((CoordinatorLayout) rootView, appBar, email, enter, facebook, password, passwordRecovery, progressBar, signupButton, textInputEmail, textInputPassword, toolbar, binding_languageCard, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
