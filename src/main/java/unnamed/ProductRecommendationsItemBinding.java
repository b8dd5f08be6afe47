package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class ProductRecommendationsItemBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.progressindicator.CircularProgressIndicator progressBar;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout recoContent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recoRecyclerView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView recoTitle;

  protected ProductRecommendationsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.progressindicator.CircularProgressIndicator progressBar,
      androidx.constraintlayout.widget.ConstraintLayout recoContent,
      androidx.recyclerview.widget.RecyclerView recoRecyclerView,
      androidx.appcompat.widget.AppCompatTextView recoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recoContent = recoContent;
    this.recoRecyclerView = recoRecyclerView;
    this.recoTitle = recoTitle;
  }

  @NonNull
  public static ProductRecommendationsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductRecommendationsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductRecommendationsItemBinding>inflateInternal(inflater, R.layout.product_recommendations_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProductRecommendationsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductRecommendationsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ProductRecommendationsItemBinding>inflateInternal(inflater, R.layout.product_recommendations_item, null, false, component);
  }

  public static ProductRecommendationsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductRecommendationsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProductRecommendationsItemBinding)bind(component, view, R.layout.product_recommendations_item);
  }
}
