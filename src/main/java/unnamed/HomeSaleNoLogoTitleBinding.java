package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.zalvirex.showroom.R;

/** View binding for the home sale card's debug title (home_sale_no_logo_title). */
public final class HomeSaleNoLogoTitleBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final AppCompatTextView noLogoTitle;

  private HomeSaleNoLogoTitleBinding(View rootView) {
    this.rootView = rootView;
    this.noLogoTitle = rootView.findViewById(R.id.noLogoTitle);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSaleNoLogoTitleBinding bind(@NonNull View rootView) {
    return new HomeSaleNoLogoTitleBinding(rootView);
  }
}
