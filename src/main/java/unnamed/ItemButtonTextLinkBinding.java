package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zalvirex.showroom.R;

/**
 * View binding for item_button_text_link: a button drawn as a text link, its label as the root.
 */
public final class ItemButtonTextLinkBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView label;

  private ItemButtonTextLinkBinding(@NonNull AppCompatTextView label) {
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return label;
  }

  @NonNull
  public static ItemButtonTextLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_button_text_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButtonTextLinkBinding bind(@NonNull View rootView) {
    return new ItemButtonTextLinkBinding((AppCompatTextView) rootView);
  }
}
