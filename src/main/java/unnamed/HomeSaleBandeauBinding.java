package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.zalvirex.showroom.R;
import com.cybevel.holo2.exposed.HoloView;

/** View binding for the home sale card's bandeau (home_sale_bandeau). */
public final class HomeSaleBandeauBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final HoloView logoImage;
  @NonNull public final HoloView podiumImage;
  @NonNull public final HoloView storyImage;
  @NonNull public final View actionView;
  @NonNull public final Group podiumGroup;
  @NonNull public final Group storyGroup;

  private HomeSaleBandeauBinding(View rootView) {
    this.rootView = rootView;
    this.logoImage = rootView.findViewById(R.id.logoImage);
    this.podiumImage = rootView.findViewById(R.id.podiumImage);
    this.storyImage = rootView.findViewById(R.id.storyImage);
    this.actionView = rootView.findViewById(R.id.actionView);
    this.podiumGroup = rootView.findViewById(R.id.podiumGroup);
    this.storyGroup = rootView.findViewById(R.id.storyGroup);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSaleBandeauBinding bind(@NonNull View rootView) {
    return new HomeSaleBandeauBinding(rootView);
  }
}
