package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.ViewDataBinding;

import com.cybevel.omega.exposed.UnderlinedTextView;

/**
 * Binding for the product rating view. It keeps only the rating text and the rating bar.
 */
public abstract class ProductRatingBinding extends ViewDataBinding {
    @NonNull
    public final UnderlinedTextView ratingText;

    @NonNull
    public final AppCompatRatingBar ratingBar;

    /**
     * The empty view argument is accepted but never stored.
     */
    public ProductRatingBinding(Object bindingComponent, View root, int localFieldCount,
        View empty, UnderlinedTextView ratingText,
        AppCompatRatingBar ratingBar) {
        super(bindingComponent, root, localFieldCount);
        this.ratingText = ratingText;
        this.ratingBar = ratingBar;
    }

    public static final int LAYOUT_ID = 0;
}
