package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class SaleFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton actionButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout content;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout empty;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView;

  protected SaleFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton actionButton,
      androidx.constraintlayout.widget.ConstraintLayout content,
      androidx.constraintlayout.widget.ConstraintLayout empty,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.airbnb.lottie.LottieAnimationView animationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.content = content;
    this.empty = empty;
    this.recyclerView = recyclerView;
    this.animationView = animationView;
  }

  @NonNull
  public static SaleFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SaleFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SaleFavoritesBinding>inflateInternal(inflater, R.layout.fragment_sale_favorites, root, attachToRoot, component);
  }

  @NonNull
  public static SaleFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SaleFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SaleFavoritesBinding>inflateInternal(inflater, R.layout.fragment_sale_favorites, null, false, component);
  }

  public static SaleFavoritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SaleFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    return (SaleFavoritesBinding)bind(component, view, R.layout.fragment_sale_favorites);
  }
}
