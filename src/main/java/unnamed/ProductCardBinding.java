/*
 * Data-binding class for the home_sale layout, holding its cards, groups, title, button, five
 * HoloViews and four fields of other Binding types. The subclass supplies every view through the
 * constructor. bind attaches the binding to a view that is already inflated.
 */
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
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final HomeSaleBandeauBinding saleBandeau;
    @NonNull
    public final HomeSaleNoLogoTitleBinding noLogoTitle;
    @NonNull
    public final HoloView picto1;
    @NonNull
    public final HoloView picto2;
    @NonNull
    public final Group comingSaleGroup;

    /**
     * Five HoloView parameters, two MaterialCardView parameters and two Group parameters share
     * types, so a reordered call still compiles but wires the wrong views; keep the order in step
     * with the subclass.
     */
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
                              MaterialButton actionButton,
                              MaterialCardView cardView,
                              HomeSaleBandeauBinding saleBandeau,
                              HomeSaleNoLogoTitleBinding noLogoTitle,
                              HoloView picto1,
                              HoloView picto2,
                              Group comingSaleGroup) {
        // count is the number of observed fields handed to ViewDataBinding.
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
        this.cardView = cardView;
        this.saleBandeau = saleBandeau;
        this.noLogoTitle = noLogoTitle;
        this.picto1 = picto1;
        this.picto2 = picto2;
        this.comingSaleGroup = comingSaleGroup;
    }

    public static final int DEFAULT_FLAGS = 0;

    @NonNull
    public static ProductCardBinding bind(@NonNull View view) {
        // A null component is passed, so no DataBindingComponent is used, unlike the
        // default-component overloads of the other bindings; the cast expects a binding made for
        // home_sale.
        return (ProductCardBinding) bind(null, view, com.zalvirex.showroom.R.layout.home_sale);
    }
}
