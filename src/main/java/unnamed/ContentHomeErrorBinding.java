package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvirex.showroom.R;

/**
 * View binding of content_home_error.
 */
public final class ContentHomeErrorBinding implements ViewBinding {
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout contentHomeError;

    @NonNull
    public final android.view.View homeErrorRetry;

    private ContentHomeErrorBinding(@NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout contentHomeError, android.view.View homeErrorRetry) {
        this.rootView = rootView;
        this.contentHomeError = contentHomeError;
        this.homeErrorRetry = homeErrorRetry;
    }

    @Override
    @NonNull
    public androidx.swiperefreshlayout.widget.SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentHomeErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_home_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentHomeErrorBinding bind(@NonNull View rootView) {
        return new ContentHomeErrorBinding((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView, rootView.findViewById(R.id.homeErrorRetry));
    }
}
