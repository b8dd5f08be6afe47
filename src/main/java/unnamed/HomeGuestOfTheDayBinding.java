package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvirex.showroom.R;

/**
 * View binding of home_guest_of_the_day.
 */
public final class HomeGuestOfTheDayBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;

    @NonNull
    public final com.cybevel.holo2.exposed.HoloView picture;

    private HomeGuestOfTheDayBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.google.android.material.card.MaterialCardView cardView, @NonNull com.cybevel.holo2.exposed.HoloView picture) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.picture = picture;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeGuestOfTheDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_guest_of_the_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeGuestOfTheDayBinding bind(@NonNull View rootView) {
        return new HomeGuestOfTheDayBinding((android.widget.FrameLayout) rootView, rootView.findViewById(R.id.cardView), rootView.findViewById(R.id.picture));
    }
}
