package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalvirex.showroom.R;

/**
 * View binding of cms_carousel_image: one CMS image of a carousel.
 */
public final class CmsCarouselImageBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final com.cybevel.holo2.exposed.HoloView image;

    private CmsCarouselImageBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.cybevel.holo2.exposed.HoloView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmsCarouselImageBinding bind(@NonNull View rootView) {
        return new CmsCarouselImageBinding((android.widget.FrameLayout) rootView, rootView.findViewById(R.id.image));
    }
}
