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
import com.zalvirex.showroom.R;

/**
 * View binding for the sponsorship tutorial sheet: its third step and the terms with their link.
 */
public final class SponsorshipTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView thirdStep;

  @NonNull
  public final AppCompatTextView cgv;

  private SponsorshipTutorialBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView thirdStep, @NonNull AppCompatTextView cgv) {
    this.rootView = rootView;
    this.thirdStep = thirdStep;
    this.cgv = cgv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SponsorshipTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SponsorshipTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_sponsorship_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SponsorshipTutorialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.thirdStep;
      AppCompatTextView thirdStep = ViewBindings.findChildViewById(rootView, id);
      if (thirdStep == null) {
        break missingId;
      }

      id = R.id.cgv;
      AppCompatTextView cgv = ViewBindings.findChildViewById(rootView, id);
      if (cgv == null) {
        break missingId;
      }

      return new SponsorshipTutorialBinding((LinearLayout) rootView, thirdStep, cgv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
