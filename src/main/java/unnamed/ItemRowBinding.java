/*
 * View binding for a row whose root is a ConstraintLayout. Only the root is kept, and getRoot
 * returns it.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cybevel.omega.exposed.UnderlinedTextView;

public final class ItemRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The two text views are accepted but not stored, so this binding gives no access to them.
     */
    public ItemRowBinding(@NonNull ConstraintLayout constraintLayout, @NonNull UnderlinedTextView textView, @NonNull AppCompatTextView textView2) {
        this.rootLayout = constraintLayout;
    }

    @NonNull
    public final View getRoot() {
        return (View) this.rootLayout;
    }
}
