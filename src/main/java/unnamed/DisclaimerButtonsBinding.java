package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalvirex.showroom.R;

/** View binding of the disclaimer's button bar, inside dialog_disclaimer. */
public final class DisclaimerButtonsBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final Button buttonAccept;
  @NonNull
  public final Button buttonCancel;

  private DisclaimerButtonsBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.buttonAccept = rootView.findViewById(R.id.buttonAccept);
    this.buttonCancel = rootView.findViewById(R.id.buttonCancel);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DisclaimerButtonsBinding bind(@NonNull View rootView) {
    return new DisclaimerButtonsBinding(rootView);
  }
}
