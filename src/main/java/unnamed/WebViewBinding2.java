/*
 * Holds typed references to a layout's root ConstraintLayout, its CustomWebView and a divider
 * view. bind looks up both children by ID on the given root and casts that root, so it must
 * receive the layout's top view itself.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvirex.showroom.R;
import com.zalvirex.showroom.widget.CustomWebView;

public final class WebViewBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomWebView webView;

    @NonNull
    public final View dividerView;

    public WebViewBinding2(@NonNull ConstraintLayout rootView,
            @NonNull CustomWebView webView,
            @NonNull View dividerView) {
        this.rootView = rootView;
        this.webView = webView;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewBinding2 bind(@NonNull View rootView) {
        // findViewById returns null when an ID is absent, and that null is stored as is. A root
        // that isn't a ConstraintLayout fails the cast.
        return new WebViewBinding2((ConstraintLayout) rootView,
                rootView.findViewById(R.id.webView),
                rootView.findViewById(R.id.dividerView));
    }
}
