package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class StoryItemBindingBase extends ViewDataBinding {
  @NonNull
  public final android.view.View background;

  @NonNull
  public final com.cybevel.holo2.exposed.HoloView brand;

  @NonNull
  public final com.cybevel.holo2.exposed.HoloView iconLeft;

  @NonNull
  public final com.cybevel.holo2.exposed.HoloView iconRight;

  @NonNull
  public final androidx.constraintlayout.widget.Group podiumGroup;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView storyButton;

  @NonNull
  public final androidx.constraintlayout.widget.Group storyGroup;

  protected StoryItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View background,
      com.cybevel.holo2.exposed.HoloView brand,
      com.cybevel.holo2.exposed.HoloView iconLeft,
      com.cybevel.holo2.exposed.HoloView iconRight,
      androidx.constraintlayout.widget.Group podiumGroup,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      androidx.appcompat.widget.AppCompatImageView storyButton,
      androidx.constraintlayout.widget.Group storyGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.brand = brand;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.podiumGroup = podiumGroup;
    this.rootLayout = rootLayout;
    this.storyButton = storyButton;
    this.storyGroup = storyGroup;
  }

  @NonNull
  public static StoryItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoryItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoryItemBindingBase>inflateInternal(inflater, R.layout.sale_bandeau_v2, root, attachToRoot, component);
  }

  @NonNull
  public static StoryItemBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoryItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<StoryItemBindingBase>inflateInternal(inflater, R.layout.sale_bandeau_v2, null, false, component);
  }

  public static StoryItemBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoryItemBindingBase bind(@NonNull View view, @Nullable Object component) {
    return (StoryItemBindingBase)bind(component, view, R.layout.sale_bandeau_v2);
  }
}
