package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.zalvirex.showroom.R;

/**
 * Binding of fragment_product: the product content, and the error layout with its retry button.
 */
public final class FragmentProductBinding implements ViewBinding {
  @NonNull public final CoordinatorLayout coordinatorLayout;
  @NonNull public final ContentProductBinding content;
  @NonNull public final RetryLayout retryLayout;

  /** The error views shown when the product cannot be loaded. */
  public static final class RetryLayout {
    @NonNull public final View errorLayout;
    @NonNull public final AppCompatTextView errorText;
    @NonNull public final MaterialButton retryButton;

    RetryLayout(@NonNull View root) {
      errorLayout = root.findViewById(R.id.errorLayout);
      errorText = root.findViewById(R.id.errorText);
      retryButton = root.findViewById(R.id.retryButton);
    }
  }

  private FragmentProductBinding(@NonNull CoordinatorLayout rootView) {
    coordinatorLayout = rootView;
    content = ContentProductBinding.bind(rootView.findViewById(R.id.content));
    retryLayout = new RetryLayout(rootView);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return coordinatorLayout;
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return new FragmentProductBinding((CoordinatorLayout) inflater.inflate(R.layout.fragment_product, parent, attachToParent));
  }
}
