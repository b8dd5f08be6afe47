package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalvirex.showroom.R;
import com.cybevel.holo2.exposed.HoloView;

/** View binding of dialog_disclaimer: icon, default picture, content and text. */
public final class DialogDisclaimerBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final HoloView image;
  @NonNull
  public final ImageView defaultImage;
  @NonNull
  public final View content;
  public final View innerContent;
  @NonNull
  public final TextView text1;

  private DialogDisclaimerBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.image = rootView.findViewById(R.id.image);
    this.defaultImage = rootView.findViewById(R.id.defaultImage);
    this.content = rootView.findViewById(R.id.content);
    this.innerContent = rootView.findViewById(R.id.innerContent);
    this.text1 = rootView.findViewById(R.id.text1);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisclaimerBinding bind(@NonNull View rootView) {
    return new DialogDisclaimerBinding(rootView);
  }
}
