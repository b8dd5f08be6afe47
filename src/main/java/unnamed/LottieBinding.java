/*
 * View binding for a layout holding a Lottie animation and a text view, with getRoot returning
 * rootLayout.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final AppCompatTextView text;

  /**
   * The second ConstraintLayout argument is accepted but not kept, so getRoot always returns the
   * first one.
   */
  public LottieBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout root,
      @NonNull LottieAnimationView animation, @NonNull AppCompatTextView text) {
    this.rootLayout = rootLayout;
    this.animation = animation;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
