package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton actionButton;

    /**
     * Only actionButton is kept; the icon and three text views are accepted but not stored.
     */
    public ActionButtonBinding(Object component, View root, int localFieldCount, MaterialButton actionButton, AppCompatImageView icon,
                               AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText) {
        super(component, root, localFieldCount);
        this.actionButton = actionButton;
    }
}
