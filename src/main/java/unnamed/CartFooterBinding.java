/*
 * Holds the views of a cart footer: an outer and an inner ConstraintLayout, a title and a confirm
 * button, all supplied through the constructor.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class CartFooterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final MaterialButton confirmButton;

    public CartFooterBinding(@NonNull ConstraintLayout rootLayout,
                             @NonNull ConstraintLayout contentLayout,
                             @NonNull AppCompatTextView titleText,
                             @NonNull MaterialButton confirmButton) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot reports the outer rootLayout; contentLayout is reachable only through its own
        // field.
        return rootLayout;
    }
}
