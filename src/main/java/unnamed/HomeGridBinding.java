package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvirex.showroom.R;

/**
 * View binding of home_grid.
 */
public final class HomeGridBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final ContentSkeletonBinding contentSkeleton;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.webkit.WebView fullWebview;

    @NonNull
    public final com.google.android.material.progressindicator.CircularProgressIndicator progressBar;

    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton backToTop;

    private HomeGridBinding(@NonNull android.widget.FrameLayout rootView, ContentSkeletonBinding contentSkeleton, androidx.recyclerview.widget.RecyclerView recyclerView, android.webkit.WebView fullWebview, com.google.android.material.progressindicator.CircularProgressIndicator progressBar, com.google.android.material.floatingactionbutton.FloatingActionButton backToTop) {
        this.rootView = rootView;
        this.contentSkeleton = contentSkeleton;
        this.recyclerView = recyclerView;
        this.fullWebview = fullWebview;
        this.progressBar = progressBar;
        this.backToTop = backToTop;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeGridBinding bind(@NonNull View rootView) {
        ContentSkeletonBinding contentSkeleton = ContentSkeletonBinding.bind(rootView.findViewById(R.id.contentSkeleton));
        return new HomeGridBinding((android.widget.FrameLayout) rootView, contentSkeleton, rootView.findViewById(R.id.recyclerView), rootView.findViewById(R.id.fullWebview), rootView.findViewById(R.id.progressBar), rootView.findViewById(R.id.backToTop));
    }
}
