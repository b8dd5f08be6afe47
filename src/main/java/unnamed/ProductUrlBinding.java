package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvirex.showroom.R;

/**
 * Binding of bottom_sheet_product_url: a page of the product shown in a sheet, with its title and
 * loading indicator.
 */
public final class ProductUrlBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final TextView title;
  @NonNull public final WebView webView;
  @NonNull public final ProgressBar loading;

  private ProductUrlBinding(@NonNull View rootView) {
    this.rootView = rootView;
    title = rootView.findViewById(R.id.title);
    webView = rootView.findViewById(R.id.webView);
    loading = rootView.findViewById(R.id.loading);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return new ProductUrlBinding(inflater.inflate(R.layout.bottom_sheet_product_url, parent, attachToParent));
  }
}
