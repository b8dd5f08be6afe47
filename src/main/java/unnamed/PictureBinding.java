package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvirex.showroom.R;

/**
 * View binding of item_filter_tab_v2.
 */
public final class PictureBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView label;

    @NonNull
    public final com.cybevel.holo2.exposed.HoloView picture;

    private PictureBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView label, @NonNull com.cybevel.holo2.exposed.HoloView picture) {
        this.rootView = rootView;
        this.label = label;
        this.picture = picture;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_filter_tab_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PictureBinding bind(@NonNull View rootView) {
        return new PictureBinding((android.widget.LinearLayout) rootView, rootView.findViewById(R.id.label), rootView.findViewById(R.id.picture));
    }
}
