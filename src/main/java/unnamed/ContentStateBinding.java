/*
 * Abstract data-binding base for a status view: it passes the binding component, root and local
 * field count to ViewDataBinding and keeps the image and text views from the layout.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ContentStateBinding extends ViewDataBinding {
    public static final int VIEW_ID;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView label;

    public ContentStateBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout statusContainer, AppCompatImageView statusIcon, AppCompatTextView statusLabel) {
        super(bindingComponent, root, localFieldCount);
        // statusIcon and statusLabel are stored as icon and label, the names subclasses and
        // callers read.
        this.icon = statusIcon;
        this.label = statusLabel;
    }

    static {
        VIEW_ID = 0;
    }
}
