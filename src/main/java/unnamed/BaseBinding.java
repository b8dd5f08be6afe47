package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvirex.showroom.R;
import com.cybevel.holo2.exposed.HoloView;
import com.cybevel.omega.exposed.UnderlinedTextView;

/** The consents disclaimer screen's binding (layout activity_consents_disclaimer). */
public abstract class BaseBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton acceptAllButton;

  @NonNull
  public final MaterialButton configButton;

  @NonNull
  public final ConstraintLayout contentButtons;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NestedScrollView contentText;

  @NonNull
  public final UnderlinedTextView actionButton;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final HoloView image;

  @NonNull
  public final UnderlinedTextView closeButton;

  @NonNull
  public final CircularProgressIndicator loadingView;

  @NonNull
  public final MaterialButton refuseAllButton;

  @NonNull
  public final AppCompatTextView title;

  @Nullable
  protected ConsentModel viewModel;

  protected BaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton acceptAllButton, MaterialButton configButton, ConstraintLayout contentButtons,
      ConstraintLayout contentLayout, NestedScrollView contentText, UnderlinedTextView actionButton,
      AppCompatTextView description, ConstraintLayout errorLayout, AppCompatTextView errorText,
      HoloView image, UnderlinedTextView closeButton, CircularProgressIndicator loadingView,
      MaterialButton refuseAllButton, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptAllButton = acceptAllButton;
    this.configButton = configButton;
    this.contentButtons = contentButtons;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.actionButton = actionButton;
    this.description = description;
    this.errorLayout = errorLayout;
    this.errorText = errorText;
    this.image = image;
    this.closeButton = closeButton;
    this.loadingView = loadingView;
    this.refuseAllButton = refuseAllButton;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable ConsentModel viewModel);

  /** Sets the model and applies it to the views at once. */
  public void bind(@Nullable ConsentModel model) {
    setViewModel(model);
    executePendingBindings();
  }

  @NonNull
  public static BaseBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<BaseBinding>inflateInternal(inflater, R.layout.activity_consents_disclaimer, null, false, DataBindingUtil.getDefaultComponent());
  }
}
