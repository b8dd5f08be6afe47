package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvirex.showroom.R;

/**
 * View binding of home_autopromo_image.
 */
public final class HomeAutopromoImageBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final com.cybevel.holo2.exposed.HoloView image;

    private HomeAutopromoImageBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.cybevel.holo2.exposed.HoloView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeAutopromoImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_autopromo_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeAutopromoImageBinding bind(@NonNull View rootView) {
        return new HomeAutopromoImageBinding((android.widget.FrameLayout) rootView, rootView.findViewById(R.id.image));
    }
}
