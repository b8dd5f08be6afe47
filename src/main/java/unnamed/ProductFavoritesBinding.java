/*
 * Abstract data binding base for the fragment_product_favorites layout. It holds references to the
 * coordinator root, the empty-state and loading groups, the animation view, the retry button and
 * the recycler view. Static inflate and bind entry points create instances. The non-deprecated
 * overloads pass DataBindingUtil's default component to the deprecated ones, which hand the layout
 * id to ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.zalvirex.showroom.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public abstract class ProductFavoritesBinding extends ViewDataBinding {

    /**
     * Fixed at 0 in the static block below.
     */
    public static final int DEFAULT_FLAGS;

    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final Group emptyStateGroup;

    @NonNull
    public final Group loadingGroup;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final MaterialButton retryButton;

    @NonNull
    public final RecyclerView recyclerView;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Subclasses pass the views in this parameter order. The title view is accepted but no
     * reference to it is kept.
     */
    public ProductFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CoordinatorLayout rootLayout, Group emptyStateGroup, Group loadingGroup
        , LottieAnimationView animationView, MaterialButton retryButton, RecyclerView recyclerView
        , AppCompatTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.emptyStateGroup = emptyStateGroup;
        this.loadingGroup = loadingGroup;
        this.animationView = animationView;
        this.retryButton = retryButton;
        this.recyclerView = recyclerView;
    }

  @NonNull
  public static ProductFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_product_favorites and returns its generated binding as
    // this type.
    return ViewDataBinding.<ProductFavoritesBinding>inflateInternal(inflater, R.layout.fragment_product_favorites, root, attachToRoot, component);
  }

  @NonNull
  public static ProductFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated unattached, with root null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ProductFavoritesBinding>inflateInternal(inflater, R.layout.fragment_product_favorites, null, false, component);
  }

  public static ProductFavoritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the inherited ViewDataBinding bind for an existing view of this layout; the result is
    // cast to this type.
    return (ProductFavoritesBinding)bind(component, view, R.layout.fragment_product_favorites);
  }
}
