/*
 * Declares a data-binding class for a review item that holds its four views and a nullable review,
 * with static helpers that inflate or bind the item_review layout. The overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads, which
 * do the work through ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.zalvirex.showroom.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RatingCardBinding extends ViewDataBinding {
  public static final int NONE = 0;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final AppCompatTextView subtitleText;

  @Nullable
  protected RatingItem mReview;

  public abstract void setReview(@Nullable RatingItem review);

  /**
   * Returns mReview directly, which is null unless a subclass assigns it.
   */
  @Nullable
  public RatingItem getReview() {
    return mReview;
  }

  /**
   * Stores the four views as given; the review is not set here.
   */
  public RatingCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatTextView titleText, AppCompatRatingBar ratingBar,
      AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.ratingBar = ratingBar;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static RatingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RatingCardBinding>inflateInternal(inflater, R.layout.item_review, root, attachToRoot, component);
  }

  @NonNull
  public static RatingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned view is detached and has no
    // parent layout parameters.
    return ViewDataBinding.<RatingCardBinding>inflateInternal(inflater, R.layout.item_review, null, false, component);
  }

  public static RatingCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RatingCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against the item_review layout id and casts the result.
    return (RatingCardBinding)bind(component, view, R.layout.item_review);
  }
}
