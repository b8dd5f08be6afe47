/*
 * Base binding for the fragment_webview_infinity layout, holding its button, coordinator, progress
 * indicator, toolbar and web view as non-null fields set once by the constructor. Instances come
 * from inflate, which lets the data binding library build the concrete subclass for that layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvirex.showroom.R;
import com.zalvirex.showroom.widget.CustomWebView;

public abstract class WebviewInfinityBinding extends ViewDataBinding {

    public static final int INITIAL_STATE;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final CircularProgressIndicator progress;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CustomWebView webView;

    static {
        INITIAL_STATE = 0;
    }

    public WebviewInfinityBinding(Object _bindingComponent,
                                  View _root, int _localFieldCount,
                                  MaterialButton button, CoordinatorLayout coordinator,
                                  CircularProgressIndicator progress, Toolbar toolbar,
                                  CustomWebView webView) {
        // The local field count tells ViewDataBinding how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.coordinator = coordinator;
        this.progress = progress;
        this.toolbar = toolbar;
        this.webView = webView;
    }


    @NonNull
    public static WebviewInfinityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot false, root only supplies layout
        // params and the view is not attached to it.
        return ViewDataBinding.<WebviewInfinityBinding>inflateInternal(inflater, R.layout.fragment_webview_infinity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
