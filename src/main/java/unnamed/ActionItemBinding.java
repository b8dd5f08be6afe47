package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cybevel.omega.exposed.CheckableLottieAnimationView;
import com.zalvirex.showroom.R;

/**
 * Binding of the included action_item row: favourite, alert and share icons with their labels.
 */
public final class ActionItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final CheckableLottieAnimationView alertIco;

    @NonNull
    public final AppCompatTextView alertInfo;

    @NonNull
    public final CheckableLottieAnimationView favoriteIco;

    @NonNull
    public final AppCompatTextView favoriteInfo;

    @NonNull
    public final CheckableLottieAnimationView shareIco;

    private ActionItemBinding(@NonNull View rootView, @NonNull CheckableLottieAnimationView alertIco,
            @NonNull AppCompatTextView alertInfo, @NonNull CheckableLottieAnimationView favoriteIco,
            @NonNull AppCompatTextView favoriteInfo, @NonNull CheckableLottieAnimationView shareIco) {
        this.rootView = rootView;
        this.alertIco = alertIco;
        this.alertInfo = alertInfo;
        this.favoriteIco = favoriteIco;
        this.favoriteInfo = favoriteInfo;
        this.shareIco = shareIco;
    }

    @NonNull
    public static ActionItemBinding bind(@NonNull View rootView) {
        return new ActionItemBinding(rootView,
                rootView.findViewById(R.id.alertIco),
                rootView.findViewById(R.id.alertInfo),
                rootView.findViewById(R.id.favoriteIco),
                rootView.findViewById(R.id.favoriteInfo),
                rootView.findViewById(R.id.shareIco));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
