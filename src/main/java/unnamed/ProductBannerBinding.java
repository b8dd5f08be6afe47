package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of a foldable product banner: the header icon folds and unfolds the item content. */
public abstract class ProductBannerBinding extends ViewDataBinding {
    @NonNull
    public final View icon;
    @NonNull
    public final View itemContent;
    @NonNull
    public final ImageView itemIcon;

    protected ProductBannerBinding(@Nullable Object component, View root, int count,
                                   View icon, View itemContent, ImageView itemIcon) {
        super(component, root, count);
        this.icon = icon;
        this.itemContent = itemContent;
        this.itemIcon = itemIcon;
    }

    @NonNull
    public static ProductBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        return ViewDataBinding.<ProductBannerBinding>inflateInternal(inflater,
                com.zalvirex.showroom.R.layout.item_product_favorite_banner, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
