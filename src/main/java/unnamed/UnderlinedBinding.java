/*
 * View binding for the item_consent_link layout: a ConstraintLayout root holding one
 * UnderlinedTextView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cybevel.omega.exposed.UnderlinedTextView;
import com.zalvirex.showroom.R;

public final class UnderlinedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final UnderlinedTextView underlinedText;

    public UnderlinedBinding(@NonNull ConstraintLayout rootLayout,
                             @NonNull UnderlinedTextView underlinedText) {
        this.rootLayout = rootLayout;
        this.underlinedText = underlinedText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static UnderlinedBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the caller must add the returned root to
        // a hierarchy itself.
        View root = inflater.inflate(R.layout.item_consent_link, null, false);
        // The root is cast to ConstraintLayout, and the text view is found inside it by id.
        return new UnderlinedBinding((ConstraintLayout) root, root.findViewById(R.id.underlinedText));
    }
}
