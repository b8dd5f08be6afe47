package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cybevel.holo2.exposed.HoloView;
import com.google.android.material.button.MaterialButton;
import com.zalvirex.showroom.R;
import unnamed.LandingButtonsBinding;
import unnamed.LanguageCardBinding;

/**
 * View binding for the landing screen: background image, title, info button, the two buttons, the link to the sales and the language card.
 */
public final class FragmentLandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HoloView image;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final MaterialButton infoButton;

  @NonNull
  public final LandingButtonsBinding buttons;

  @NonNull
  public final LinearLayout goToSalesLayout;

  @NonNull
  public final LanguageCardBinding languageCard;

  private FragmentLandingBinding(@NonNull LinearLayout rootView, @NonNull HoloView image, @NonNull AppCompatTextView title, @NonNull MaterialButton infoButton, @NonNull LandingButtonsBinding buttons, @NonNull LinearLayout goToSalesLayout, @NonNull LanguageCardBinding languageCard) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.infoButton = infoButton;
    this.buttons = buttons;
    this.goToSalesLayout = goToSalesLayout;
    this.languageCard = languageCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      HoloView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.infoButton;
      MaterialButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.buttons;
      View buttons_ = ViewBindings.findChildViewById(rootView, id);
      if (buttons_ == null) {
        break missingId;
      }
      LandingButtonsBinding buttons = LandingButtonsBinding.bind(buttons_);

      id = R.id.goToSalesLayout;
      LinearLayout goToSalesLayout = ViewBindings.findChildViewById(rootView, id);
      if (goToSalesLayout == null) {
        break missingId;
      }

      id = R.id.languageCard;
      View languageCard_ = ViewBindings.findChildViewById(rootView, id);
      if (languageCard_ == null) {
        break missingId;
      }
      LanguageCardBinding languageCard = LanguageCardBinding.bind(languageCard_);

      return new FragmentLandingBinding((LinearLayout) rootView, image, title, infoButton, buttons, goToSalesLayout, languageCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
