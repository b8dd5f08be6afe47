package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.cybevel.holo2.exposed.HoloView;

public abstract class ProductCardBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardRoot;
    @NonNull
    public final Group group;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ContentPanelBinding contentPanel;
    @NonNull
    public final HoloView holoPrimary;
    @NonNull
    public final HoloView holoSecondary;
    @NonNull
    public final HoloView holoTertiary;
    @NonNull
    public final ActionBlockBinding actionBlock;
    @NonNull
    public final MaterialButton actionButton;

    public ProductCardBinding(Object component, View root, int count,
                              MaterialCardView cardRoot,
                              View scrollContainer,
                              Group group,
                              AppCompatTextView titleText,
                              ContentPanelBinding contentPanel,
                              HoloView holoPrimary,
                              HoloView holoSecondary,
                              HoloView holoTertiary,
                              ActionBlockBinding actionBlock,
                              MaterialButton actionButton) {
        super(component, root, count);
        this.cardRoot = cardRoot;
        this.group = group;
        this.titleText = titleText;
        this.contentPanel = contentPanel;
        this.holoPrimary = holoPrimary;
        this.holoSecondary = holoSecondary;
        this.holoTertiary = holoTertiary;
        this.actionBlock = actionBlock;
        this.actionButton = actionButton;
    }

    public static final int DEFAULT_FLAGS = 0;
}
