package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of cms_carousel: a horizontal list of CMS images. */
public final class CmsCarouselBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final RecyclerView recyclerView;

  public CmsCarouselBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
