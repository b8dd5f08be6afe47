/*
 * Declares the data-binding holder for a card with an action button, title, subtitle, underlined
 * description and an included address-info footer. A generated subclass implements setItem and
 * setEnabled, which feed the bindable item and enabled flag into the layout. The constructor hands
 * the binding bookkeeping to ViewDataBinding and keeps direct references to the child views.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.cybevel.omega.exposed.UnderlinedTextView;

public abstract class ButtonCardBinding extends ViewDataBinding {

    public static final int layoutId = 0;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final UnderlinedTextView descriptionText;

    @NonNull
    public final DeliveryAddressInfoBinding footer;

    @NonNull
    public final AppCompatTextView subtitleText;

    @Bindable
    public DeliveryAddress2 item;

    @Bindable
    public Boolean enabled;

    /**
     * The card and the trailing rootView arguments are accepted but not kept. Only the button,
     * container, texts and footer become fields.
     */
    public ButtonCardBinding(Object bindingComponent, View root, int localFieldCount,
                             MaterialButton button, MaterialCardView card,
                             LinearLayout container, AppCompatTextView titleText,
                             UnderlinedTextView descriptionText, DeliveryAddressInfoBinding footer,
                             AppCompatTextView subtitleText, View rootView) {
        // This must run first. localFieldCount tells ViewDataBinding how many observable local
        // fields this binding tracks.
        super(bindingComponent, root, localFieldCount);

        this.actionButton = button;
        this.buttonContainer = container;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.footer = footer;
        this.subtitleText = subtitleText;
    }

    public abstract void setItem(@Nullable DeliveryAddress2 item);
    public abstract void setEnabled(@Nullable Boolean enabled);
}
