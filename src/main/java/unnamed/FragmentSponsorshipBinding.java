/*
 * Data binding holder for the sponsorship screen. It keeps references to the scroll view, several
 * buttons and text views, a nested header binding, the holo view, a group and the toolbar. It also
 * has two bindable variables, a SponsorsState view model and a loading flag, which subclasses set
 * through setViewModel and setLoading. inflate goes through DataBindingUtil with the sponsorship
 * layout resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.cybevel.holo2.exposed.HoloView;
import com.zalvirex.showroom.R;

public abstract class FragmentSponsorshipBinding extends ViewDataBinding {
    
    /**
     * Bindable variable written through setViewModel; null is accepted.
     */
    @Bindable
    public SponsorsState viewModel;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final TextView titleText;
    /**
     * Nullable, unlike most fields here, so readers must check for null; actionButton, footerText,
     * extraText and badgeText are nullable in the same way.
     */
    @Nullable
    public final TextView subtitleText;
    @NonNull
    public final TextView bodyText;
    @Nullable
    public final MaterialButton actionButton;
    @Nullable
    public final TextView footerText;
    @NonNull
    public final HeaderBinding header;
    @NonNull
    public final TextView priceText;
    @Nullable
    public final TextView extraText;
    @NonNull
    public final HoloView holoView;
    @Nullable
    public final TextView badgeText;
    @NonNull
    public final TextView detailText;
    /**
     * Boxed Boolean, so null is a distinct state from false.
     */
    @Bindable
    public Boolean loading;
    @NonNull
    public final Group group;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Set to 0 in the static block; inflate uses the layout resource constant instead.
     */
    public static final int LAYOUT_ID;
    
    static {
        LAYOUT_ID = 0;
    }
    
    /**
     * Many arguments, such as the extra views, barriers, guidelines, constraint layout, progress
     * indicator and several text views, are accepted but not stored; callers must still pass all
     * of them in order.
     */
    public FragmentSponsorshipBinding(final Object o, final View view, final int n, final View view2, final View view3, final Barrier barrier, final Barrier barrier2, final NestedScrollView scrollView, final MaterialButton primaryButton, final Guideline guideline, final Guideline guideline2, final ConstraintLayout constraintLayout, final CircularProgressIndicator circularProgressIndicator, final CoordinatorLayout coordinatorLayout, final MaterialButton secondaryButton, final TextView titleText, final TextView textView, final TextView subtitleText, final TextView bodyText, final MaterialButton actionButton, final TextView textView2, final HeaderBinding header, final TextView textView3, final TextView priceText, final TextView textView4, final HoloView holoView, final TextView badgeText, final TextView textView5, final TextView detailText, final TextView textView6, final TextView textView7, final Group group, final View view4, final View view5, final View view6, final TextView textView8, final TextView textView9, final TextView textView10, final TextView textView11, final TextView textView12, final TextView extraText, final TextView textView13, final Toolbar toolbar) {
        super(o, view, n);
        this.scrollView = scrollView;
        this.primaryButton = primaryButton;
        this.coordinatorLayout = coordinatorLayout;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.actionButton = actionButton;
        // footerText is filled from the argument that follows actionButton.
        this.footerText = textView2;
        this.header = header;
        this.priceText = priceText;
        this.holoView = holoView;
        this.badgeText = badgeText;
        this.detailText = detailText;
        this.group = group;
        this.extraText = extraText;
        this.toolbar = toolbar;
    }
    
    /**
     * Implemented by a concrete subclass; null is accepted.
     */
    public abstract void setLoading(@Nullable final Boolean p0);
    
    public abstract void setViewModel(@Nullable final SponsorsState p0);

    @NonNull
    public static FragmentSponsorshipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The only inflate entry point here; DataBindingUtil.inflate's generic return is assigned
        // as this type with the sponsorship layout.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sponsorship, root, attachToRoot);
    }
}
