package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvirex.showroom.R;

/**
 * Binding of product_section_sheet: a product section's title and its content in a web view.
 */
public final class ProductSectionBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final TextView title;
  @NonNull public final WebView webView;

  private ProductSectionBinding(@NonNull View rootView) {
    this.rootView = rootView;
    title = rootView.findViewById(R.id.title);
    webView = rootView.findViewById(R.id.webView);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return new ProductSectionBinding(inflater.inflate(R.layout.product_section_sheet, parent, attachToParent));
  }
}
