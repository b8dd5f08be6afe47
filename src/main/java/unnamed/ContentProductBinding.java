package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.zalvirex.showroom.R;

/**
 * Binding of content_product: the product's sections list, the add animation, the favourite and
 * the purchase buttons.
 */
public final class ContentProductBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final LottieAnimationView animationView;
  @NonNull public final MaterialButton purchaseButton;
  @NonNull public final AppCompatCheckBox favoriteButton;

  private ContentProductBinding(@NonNull View rootView) {
    this.rootView = rootView;
    recyclerView = rootView.findViewById(R.id.recyclerView);
    animationView = rootView.findViewById(R.id.animationView);
    purchaseButton = rootView.findViewById(R.id.purchaseButton);
    favoriteButton = rootView.findViewById(R.id.favoriteButton);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProductBinding bind(@NonNull View rootView) {
    return new ContentProductBinding(rootView);
  }
}
