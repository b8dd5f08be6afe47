package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvirex.showroom.R;

/**
 * View binding of product_list_picto.
 */
public final class ProductListPictoBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final com.cybevel.holo2.exposed.HoloView holoView;

    private ProductListPictoBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.cybevel.holo2.exposed.HoloView holoView) {
        this.rootView = rootView;
        this.holoView = holoView;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductListPictoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.product_list_picto, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductListPictoBinding bind(@NonNull View rootView) {
        return new ProductListPictoBinding((android.widget.FrameLayout) rootView, rootView.findViewById(R.id.holoView));
    }
}
