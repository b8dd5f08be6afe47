package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zalvirex.showroom.R;

/** View binding of item_rating_review_title: the title row above a product's reviews. */
public final class ItemRatingReviewTitleBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView titleText;

    private ItemRatingReviewTitleBinding(@NonNull View rootView, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRatingReviewTitleBinding bind(@NonNull View rootView) {
        return new ItemRatingReviewTitleBinding(rootView, (AppCompatTextView) rootView.findViewById(R.id.titleText));
    }
}
