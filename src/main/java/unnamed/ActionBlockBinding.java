package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.zalvirex.showroom.R;
import com.cybevel.holo2.exposed.HoloView;

/**
 * View binding for the home sale card's action block (home_sale_action_block): the podium image,
 * the brand logo, two pictos and the story group.
 */
public final class ActionBlockBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final HoloView holoView;
  @NonNull
  public final HoloView brand;
  @NonNull
  public final HoloView pictoFirst;
  @NonNull
  public final HoloView pictoSecond;
  @NonNull
  public final Group storyGroup;

  private ActionBlockBinding(@NonNull View rootView, @NonNull HoloView holoView, @NonNull HoloView brand,
      @NonNull HoloView pictoFirst, @NonNull HoloView pictoSecond, @NonNull Group storyGroup) {
    this.rootView = rootView;
    this.holoView = holoView;
    this.brand = brand;
    this.pictoFirst = pictoFirst;
    this.pictoSecond = pictoSecond;
    this.storyGroup = storyGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBlockBinding bind(@NonNull View rootView) {
    return new ActionBlockBinding(rootView, rootView.findViewById(R.id.holoView), rootView.findViewById(R.id.brand),
        rootView.findViewById(R.id.pictoFirst), rootView.findViewById(R.id.pictoSecond), rootView.findViewById(R.id.storyGroup));
  }
}
