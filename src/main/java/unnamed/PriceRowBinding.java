package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cybevel.omega.exposed.UnderlinedTextView;

public abstract class PriceRowBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final UnderlinedTextView underlinedText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView priceText;

    public PriceRowBinding(Object component, View root, int count,
                           ConstraintLayout rowLayout,
                           AppCompatTextView titleText,
                           UnderlinedTextView underlinedText,
                           AppCompatTextView subtitleText,
                           AppCompatTextView priceText) {
        super(component, root, count);
        this.titleText = titleText;
        this.underlinedText = underlinedText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

    public static final int DEFAULT_FLAGS = 0;
}
