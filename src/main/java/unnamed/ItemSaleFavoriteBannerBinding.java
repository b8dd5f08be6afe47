package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.zalvirex.showroom.R;

/**
 * View binding of item_sale_favorite_banner: the banner above the favourite sales, with its button.
 */
public final class ItemSaleFavoriteBannerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final MaterialButton bannerButton;

    @NonNull
    public final View itemContent;

    @NonNull
    public final ImageView itemIcon;

    private ItemSaleFavoriteBannerBinding(@NonNull View rootView, @NonNull MaterialButton bannerButton,
                                          @NonNull View itemContent, @NonNull ImageView itemIcon) {
        this.rootView = rootView;
        this.bannerButton = bannerButton;
        this.itemContent = itemContent;
        this.itemIcon = itemIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSaleFavoriteBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sale_favorite_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSaleFavoriteBannerBinding bind(@NonNull View rootView) {
        return new ItemSaleFavoriteBannerBinding(rootView, rootView.findViewById(R.id.bannerButton),
                rootView.findViewById(R.id.itemContent), rootView.findViewById(R.id.itemIcon));
    }
}
