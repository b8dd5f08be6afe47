package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalvirex.showroom.R;
import unnamed.LanguageCardBinding;

/**
 * View binding for the password recovery screen.
 */
public final class PasswordRecoveryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LanguageCardBinding languageCard;

  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final MaterialButton send;

  @NonNull
  public final CircularProgressIndicator progressBar;

  private PasswordRecoveryBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout container, @NonNull Toolbar toolbar, @NonNull LanguageCardBinding languageCard, @NonNull TextInputLayout textInputEmail, @NonNull TextInputEditText email, @NonNull MaterialButton send, @NonNull CircularProgressIndicator progressBar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
    this.languageCard = languageCard;
    this.textInputEmail = textInputEmail;
    this.email = email;
    this.send = send;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_password_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordRecoveryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.languageCard;
      View languageCard_ = ViewBindings.findChildViewById(rootView, id);
      if (languageCard_ == null) {
        break missingId;
      }
      LanguageCardBinding languageCard = LanguageCardBinding.bind(languageCard_);

      id = R.id.textInputEmail;
      TextInputLayout textInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.send;
      MaterialButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new PasswordRecoveryBinding((CoordinatorLayout) rootView, container, toolbar, languageCard, textInputEmail, email, send, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
