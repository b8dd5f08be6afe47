package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the home sale card's content panel (home_sale_content_panel); the card reads
 * no view of it.
 */
public final class ContentPanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ContentPanelBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPanelBinding bind(@NonNull View rootView) {
    return new ContentPanelBinding(rootView);
  }
}
