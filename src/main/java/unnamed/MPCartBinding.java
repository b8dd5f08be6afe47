package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Binding base of fragment_mp_cart (the marketplace cart): app bar with title, timer and count,
 * the cart content (content_mp_cart) and the loading bar.
 */
public abstract class MPCartBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;
  @NonNull
  public final CoordinatorLayout rootLayout;
  @NonNull
  public final ContentMpCartBinding cartContent;
  @NonNull
  public final CircularProgressIndicator progressBar;
  @NonNull
  public final LinearLayout timerLayout;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final AppCompatTextView toolbarCounter;
  @NonNull
  public final LottieAnimationView toolbarTimerIcon;
  @NonNull
  public final AppCompatTextView toolbarTitle;

  public MPCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CoordinatorLayout rootLayout, ContentMpCartBinding cartContent,
      CircularProgressIndicator progressBar, LinearLayout timerLayout, Toolbar toolbar,
      AppCompatTextView toolbarCounter, LottieAnimationView toolbarTimerIcon, AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.rootLayout = rootLayout;
    this.cartContent = cartContent;
    this.progressBar = progressBar;
    this.timerLayout = timerLayout;
    this.toolbar = toolbar;
    this.toolbarCounter = toolbarCounter;
    this.toolbarTimerIcon = toolbarTimerIcon;
    this.toolbarTitle = toolbarTitle;
  }
}
