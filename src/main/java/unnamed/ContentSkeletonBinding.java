package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvirex.showroom.R;

/**
 * View binding of content_skeleton.
 */
public final class ContentSkeletonBinding implements ViewBinding {
    @NonNull
    private final io.supercharge.shimmerlayout.ShimmerLayout rootView;

    @NonNull
    public final io.supercharge.shimmerlayout.ShimmerLayout shimmerSkeleton;

    private ContentSkeletonBinding(@NonNull io.supercharge.shimmerlayout.ShimmerLayout rootView, io.supercharge.shimmerlayout.ShimmerLayout shimmerSkeleton) {
        this.rootView = rootView;
        this.shimmerSkeleton = shimmerSkeleton;
    }

    @Override
    @NonNull
    public io.supercharge.shimmerlayout.ShimmerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentSkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_skeleton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentSkeletonBinding bind(@NonNull View rootView) {
        return new ContentSkeletonBinding((io.supercharge.shimmerlayout.ShimmerLayout) rootView, (io.supercharge.shimmerlayout.ShimmerLayout) rootView);
    }
}
