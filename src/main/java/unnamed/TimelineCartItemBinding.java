package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cybevel.omega.exposed.CartTimeLine;

/** View binding of item_cart_timeline: the cart's step timeline as a list row. */
public final class TimelineCartItemBinding implements ViewBinding {
  @NonNull
  public final CartTimeLine timeline;

  private TimelineCartItemBinding(@NonNull CartTimeLine timeline) {
    this.timeline = timeline;
  }

  @Override
  @NonNull
  public CartTimeLine getRoot() {
    return timeline;
  }

  @NonNull
  public static TimelineCartItemBinding bind(@NonNull View rootView) {
    return new TimelineCartItemBinding((CartTimeLine) rootView);
  }
}
