/*
 * Abstract binding holder for the item_notification_center layout. It keeps the action, subtitle
 * and title text views, a dot view, an overlay view, a HoloView, an expired label and the outer
 * constraint layout. Its static inflate and bind overloads resolve to that layout id through
 * ViewDataBinding, using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.zalvirex.showroom.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cybevel.holo2.exposed.HoloView;

public abstract class ExpiredItemBindingBase extends ViewDataBinding {
  public final @NonNull AppCompatTextView actionView;
  public final @NonNull AppCompatTextView subtitleView;

  public final @NonNull View dot;

  /**
   * Arguments map to fields by position, not by name: textView becomes actionView, textView2
   * becomes subtitleView, container becomes dot, separator becomes expiredOverlay, logo becomes
   * holoView, label becomes expired and container2 becomes rootLayout. The background image and
   * the content layout are not stored.
   */
  public ExpiredItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppCompatImageView background, AppCompatTextView textView, AppCompatTextView textView2, View container, AppCompatTextView title, View separator, HoloView logo, AppCompatTextView label, ConstraintLayout content, ConstraintLayout container2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = textView;
    this.subtitleView = textView2;
    this.dot = container;
    this.titleView = title;
    this.expiredOverlay = separator;
    this.holoView = logo;
    this.expired = label;
    this.rootLayout = container2;
  }
  @NonNull
  public final HoloView holoView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final View expiredOverlay;

  @NonNull
  public final AppCompatTextView expired;

  @NonNull
  public final ConstraintLayout rootLayout;

  public static final int LAYOUT = 0;

  @NonNull
  public static ExpiredItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpiredItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This overload chooses the layout id; with attachToRoot true the new view is added to root.
    return ViewDataBinding.<ExpiredItemBindingBase>inflateInternal(inflater, R.layout.item_notification_center, root, attachToRoot, component);
  }

  @NonNull
  public static ExpiredItemBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpiredItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is unattached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ExpiredItemBindingBase>inflateInternal(inflater, R.layout.item_notification_center, null, false, component);
  }

  public static ExpiredItemBindingBase bind(@NonNull View view) {
    // The view passed in must come from item_notification_center, or the cast in the two-argument
    // bind fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpiredItemBindingBase bind(@NonNull View view, @Nullable Object component) {
    return (ExpiredItemBindingBase)bind(component, view, R.layout.item_notification_center);
  }
}
