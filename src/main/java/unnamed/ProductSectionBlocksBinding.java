package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvirex.showroom.R;

/**
 * Binding of product_section_blocks: a product section's title and the list of its blocks.
 */
public final class ProductSectionBlocksBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final TextView title;
  @NonNull public final RecyclerView recyclerView;

  private ProductSectionBlocksBinding(@NonNull View rootView) {
    this.rootView = rootView;
    title = rootView.findViewById(R.id.title);
    recyclerView = rootView.findViewById(R.id.recyclerView);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSectionBlocksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return new ProductSectionBlocksBinding(inflater.inflate(R.layout.product_section_blocks, parent, attachToParent));
  }
}
