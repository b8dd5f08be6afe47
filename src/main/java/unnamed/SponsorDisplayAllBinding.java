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
 * View binding for the link that lists every sponsored person of a section.
 */
public final class SponsorDisplayAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView displayAll;

  private SponsorDisplayAllBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView displayAll) {
    this.rootView = rootView;
    this.displayAll = displayAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SponsorDisplayAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SponsorDisplayAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sponsor_detail_display_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SponsorDisplayAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.displayAll;
      AppCompatTextView displayAll = ViewBindings.findChildViewById(rootView, id);
      if (displayAll == null) {
        break missingId;
      }

      return new SponsorDisplayAllBinding((LinearLayout) rootView, displayAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
