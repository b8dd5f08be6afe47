/*
 * View binding for a scrollable form screen that keeps typed references to its views, so code
 * reaches them without repeated lookups. The constructor receives every view of the layout but
 * stores only a subset as final fields, and getRoot exposes the coordinator layout at the top of
 * the hierarchy.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.cybevel.omega.exposed.OmegaTextInputLayout;
import com.cybevel.omega.exposed.TextInputEditText;

public final class FormBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final FormContent contentView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final OmegaTextInputLayout firstLayout;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final OmegaTextInputLayout secondLayout;

  @NonNull
  public final TextInputEditText nameInput;

  /**
   * Parameter order differs from field order, so callers must pass views by position rather than
   * by matching names. The app bar, the plain text view and the first and second label text views
   * are accepted but not stored.
   */
  public FormBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appbar,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout container,
      @NonNull TextInputEditText emailInput, @NonNull MaterialButton cancelButton,
      @NonNull MaterialButton saveButton, @NonNull TextView textView,
      @NonNull FormContent contentView, @NonNull AppCompatTextView titleText,
      @NonNull TextInputEditText nameInput, @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull AppCompatTextView firstText, @NonNull OmegaTextInputLayout firstLayout,
      @NonNull OmegaTextInputLayout secondLayout, @NonNull AppCompatTextView secondText,
      @NonNull Toolbar toolbar) {
    // Each field is assigned once and is final, so the binding stays tied to the one view tree it
    // was built from.
    this.root = root;
    this.cancelButton = cancelButton;
    this.contentView = contentView;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.container = container;
    this.loadingIndicator = loadingIndicator;
    this.firstLayout = firstLayout;
    this.emailInput = emailInput;
    this.secondLayout = secondLayout;
    this.nameInput = nameInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same root passed to the constructor; showing or attaching this view displays the
    // whole form.
    return root;
  }
}
