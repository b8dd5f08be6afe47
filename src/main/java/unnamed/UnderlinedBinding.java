package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cybevel.omega.exposed.UnderlinedTextView;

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
}
