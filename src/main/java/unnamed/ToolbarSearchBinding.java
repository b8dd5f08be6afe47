package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvirex.showroom.R;

/**
 * View binding of toolbar_search.
 */
public final class ToolbarSearchBinding implements ViewBinding {
    @NonNull
    private final android.view.View rootView;

    @NonNull
    public final android.view.View toolbarSearch;

    @Nullable
    public final android.view.View searchIcon;

    private ToolbarSearchBinding(@NonNull android.view.View rootView, android.view.View toolbarSearch, android.view.View searchIcon) {
        this.rootView = rootView;
        this.toolbarSearch = toolbarSearch;
        this.searchIcon = searchIcon;
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarSearchBinding bind(@NonNull View rootView) {
        return new ToolbarSearchBinding(rootView, rootView, rootView.findViewById(R.id.searchIcon));
    }
}
