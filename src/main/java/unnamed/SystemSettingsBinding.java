package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Base for generated bindings. Subclasses map the layout's views and pass them in, while
 * localFieldCount goes straight to ViewDataBinding.
 */
public abstract class SystemSettingsBinding extends ViewDataBinding {

    public static final int ROOT_ID = 0;


    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final AppCompatTextView titleText;

    public SystemSettingsBinding(Object bindingComponent, View root, int localFieldCount, MaterialCardView mrCardView, AppCompatImageView informationImage, MaterialButton actionButton, AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
    }
}
